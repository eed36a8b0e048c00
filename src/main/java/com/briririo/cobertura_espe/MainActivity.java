/*
 * Records Wi-Fi signal samples tied to position. On each network-location update it stores the
 * coordinates, matches the BSSID of the access point the device is joined to against seventeen
 * hard-coded lists, and posts latitude, longitude, RSSI, device id and time to the endpoint for
 * the matching code. onCreate turns Wi-Fi on if needed, starts location updates through
 * localizacion (asking for permission first when none is held) and wires a toolbar, a drawer whose
 * items swap fragments into content_main, and a button that opens the system location settings.
 * MyLocationListener writes the shared fields on the main thread. Each Enviar task copies them
 * when created, does the POST on a background thread and then shows a toast on the main thread.
 */
package com.briririo.cobertura_espe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * The activity is the listener for the drawer and for each fragment's interaction interface. The
 * interaction callback below ignores every Uri it receives, so fragments cannot drive the activity
 * through it.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,FragmentCentral.OnFragmentInteractionListener,
        FragmentBiblioteca.OnFragmentInteractionListener,FragmentContacto.OnFragmentInteractionListener,
        FragmentExteriores.OnFragmentInteractionListener,FragmentRedes.OnFragmentInteractionListener,FragmentInstrucciones.OnFragmentInteractionListener {

    /**
     * Time in ms of the last Back press that showed the exit toast. It starts at 0, so the very
     * first press always falls outside the window, since 0 + 2000 is far below
     * currentTimeMillis().
     */
    private long tiempoPrimerClick;
    /**
     * Window for the second Back press. With a first press at t, a press before t + 2000 ms exits.
     * One at t + 2500 only shows the toast again and restarts the window from that moment.
     */
    private static final int INTERVALO = 2000; //2 Segundos
    WifiScanReceiver wifiReciever;
    /**
     * Holds the last settings intent built by the floating button; each click builds and stores a
     * new one.
     */
    Intent intent1;
    /**
     * Written on the main thread by the location listener and copied by each Enviar task when it
     * is created.
     */
    public double latitude;
    /**
     * Longitude of the latest location update, written and copied the same way as latitude above.
     */
    public double longitude;
    /**
     * Altitude of the latest update in meters; Location reports 0.0 when the update carries no
     * altitude.
     */
    public  double altitud;
    /**
     * Location code from 1 to 17, chosen by the BSSID lists in onLocationChanged; 0 until the
     * first match. It picks the case in Enviar's switch and is written only on the main thread,
     * just before the Enviar that copies it is created. If no list matches, it keeps the previous
     * value.
     */
    int codigoUbicacion;
    /**
     * Set in onCreate and reassigned on every location update. Each Enviar's doInBackground reads
     * it from a worker thread to take the RSSI at send time.
     */
    WifiManager wifi;
    /**
     * Assigned at the start of localizacion, which onCreate always calls, so it is non-null by the
     * time onDestroy uses it.
     */
    LocationManager mlocManager;
    /**
     * Rebuilt on every localizacion call. onDestroy unregisters whichever instance this field
     * holds at that point.
     */
    LocationListener mlocListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The superclass call comes first so the activity's base state is restored before the
        // layout and views are set up.
        super.onCreate(savedInstanceState);

        // Every findViewById below looks up views in this layout, so it must be inflated before
        // them; otherwise they would return null.
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Makes this toolbar the action bar, so the getSupportActionBar().setTitle calls in
        // onNavigationItemSelected change its title.
        setSupportActionBar(toolbar);
        // The same service object is used to turn Wi-Fi on here and, through the field, by the
        // listener and by each Enviar task.
        wifi=(WifiManager)getSystemService(Context.WIFI_SERVICE);
        // Enabling is requested but not awaited. The first location updates can arrive before the
        // device joins a network; the listener then shows its searching toast and sends nothing.
        if(!wifi.isWifiEnabled()){
            // Uses the application context, so the toast is not tied to this activity's window.
            Toast.makeText(getApplicationContext(),"wifi está desactivado...activando",Toast.LENGTH_LONG).show();
            wifi.setWifiEnabled(true);
        }
        //MANDA A LLAMAR AL MÉTODO PARA ACTIVAR LA UBICACIÓN
        localizacion();


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The click only opens the system screen. Whether the user turns the network provider on
        // or off there reaches the app through onProviderEnabled and onProviderDisabled of the
        // registered listener.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AL PRESIONAR EL BOTÓN ABRE LA CONFIGURACIÓN
                intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // startActivity keeps this activity in the back stack, so Back from the settings
                // screen returns here. The listener stays registered while the settings screen is
                // shown.
                startActivity(intent1);

            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation icon. The two strings are used for the
        // accessibility announcements when the drawer opens and closes.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // setDrawerListener replaces any listener set before, so the toggle is the only drawer
        // listener set here.
        drawer.setDrawerListener(toggle);
        // Matches the icon to the drawer's current open or closed state. Without it, the icon
        // would not reflect the drawer until the first slide.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Sends drawer item clicks to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the Back press for itself and leaves the exit timer untouched, so
        // closing the drawer never counts as a first press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Exits only when this press comes within INTERVALO of the last counted press. For a
            // first press at 10000 ms, a second at 11500 exits because 10000 + 2000 > 11500; a
            // second at 12500 does not.
            if (tiempoPrimerClick + INTERVALO > System.currentTimeMillis()){
                super.onBackPressed();
            }else{
                Toast.makeText(this, "Vuelva a presionar para salir", Toast.LENGTH_SHORT).show();
                // Each press outside the window restarts it, so presses spaced more than 2 s apart
                // never exit.
                tiempoPrimerClick = System.currentTimeMillis();
            }
        }
    }

    //MÉTODO PARA ACTIVAR LA UBICACIÓN
    void localizacion(){
        // Registers for network-provider updates no more often than every 1000 ms and only after
        // at least 5 m of movement. If neither location permission is granted, it asks for them,
        // and onRequestPermissionsResult calls it again once one is granted.
        mlocManager =(LocationManager)getSystemService(Context.LOCATION_SERVICE);

        // A new listener on each call. localizacion runs a second time only after a permission
        // grant, and the earlier call then registered nothing, so one listener ends up registered.
        mlocListener = new MyLocationListener();

        // Either permission passes the check, so coarse location alone is enough for the network
        // provider used here.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED){
            // Called on the main thread, so callbacks are delivered on the main thread's looper.
            mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,1000, 5, mlocListener);

        }else{
            // Asks for both permissions at once under request code 1. The answer arrives later in
            // onRequestPermissionsResult; until then no updates are registered and nothing is
            // sent.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal registers nothing and does not ask again until the next start.
        for (int result : grantResults) {
            // Any one granted entry is enough; for example, fine denied and coarse granted still
            // starts updates. requestCode is not checked. An empty grantResults, which Android
            // delivers when the request is cancelled, ends the loop without registering anything.
            if (result == PackageManager.PERMISSION_GRANTED) {
                localizacion();
                // Returns after the first grant, so localizacion runs once even when both
                // permissions were granted.
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Without this, a destroyed activity (after a rotation, say) would keep posting beside the new one.
        mlocManager.removeUpdates(mlocListener);
        // removeUpdates runs first so that no callback reaches the listener after the activity has
        // begun tearing down.
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // The settings item shows the instructions fragment in content_main; it does not open a
        // settings screen.
        if (id == R.id.action_settings) {
            Fragment fragmento1=new FragmentInstrucciones();
            FragmentManager fragmentManager= getSupportFragmentManager();
            // replace removes whatever fragment content_main held. The transaction is not added to
            // the back stack, so Back goes straight to onBackPressed's exit logic and does not
            // return to the previous fragment.
            fragmentManager.beginTransaction().replace(R.id.content_main,fragmento1).commit();
        }

        // The base class has nothing to do for this item and returns false, so the click is
        // reported as not consumed even though the fragment has already been swapped.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Stays null, with fragmentSelected false, for any id outside the five drawer items. In
        // that case no transaction runs and only the drawer closes.
        Fragment fragment=null;
        boolean fragmentSelected= false;

        // Each branch first clears the title. It is set to the item's title after the transaction
        // below, so there is no moment showing the old title with the new fragment.
        if (id == R.id.exteriores) {
            getSupportActionBar().setTitle("");
            fragment= new FragmentExteriores();
            fragmentSelected = true;
        }else if(id == R.id.central){
            getSupportActionBar().setTitle("");
            fragment=new FragmentCentral();
            fragmentSelected = true;
        }else if(id == R.id.biblioteca){
            getSupportActionBar().setTitle("");
            fragment=new FragmentBiblioteca();
            fragmentSelected = true;
        }else if(id == R.id.redes){
            getSupportActionBar().setTitle("");
            fragment=new FragmentRedes();
            fragmentSelected = true;
        }else if(id == R.id.contacto){
            getSupportActionBar().setTitle("");
            fragment=new FragmentContacto();
            fragmentSelected = true;
        }
        // Guards the transaction, because replace with a null fragment would throw.
        if(fragmentSelected){
            // commit schedules the replace on the main thread instead of running it at once. As
            // with the settings item, it is not added to the back stack.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_main,fragment).commit();
        // Marks the item as the drawer's current selection so it stays highlighted the next time
        // the drawer opens.
        item.setChecked(true);
            // The title comes from the menu item and overwrites the empty title set in the branch
            // above.
            getSupportActionBar().setTitle(item.getTitle());
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Closes the drawer for every click, whether or not an item matched.
        drawer.closeDrawer(GravityCompat.START);

        // true marks the click as handled, which the navigation view takes as leave to show the
        // item as selected.
        return true;


    }

    /**
     * Callback required by each fragment's interaction interface; every Uri a fragment reports is
     * ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }



    /**
     * Broadcast receiver whose onReceive does nothing, so any broadcast it is given is dropped.
     */
    private class WifiScanReceiver extends BroadcastReceiver {
        @Override
        public IBinder peekService(Context myContext, Intent service) {
            // Defers to the base class, which returns the binder of an already running service
            // matching the intent, or null if there is none.
            return super.peekService(myContext, service);
        }

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    /**
     * Registered in localizacion on the main thread, so all four callbacks run there. That is why
     * they can show toasts and write the activity's fields without locking.
     */
    public class MyLocationListener implements LocationListener {

        /**
         * Runs on the main thread for every network-provider fix, because the listener is
         * registered there. It stores the fix, maps the BSSID of the current Wi-Fi
         * association to a code from 1 to 17 and starts one Enviar task for that code. If the
         * device is not associated, or the BSSID is in no list, only a toast is shown and nothing
         * is posted.
         */
        @Override
        public void onLocationChanged(Location loc) {

            // Re-reads the Wi-Fi service on every update and stores it in the field that Enviar
            // later reads from its worker thread.
            wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            wifiReciever = new WifiScanReceiver();
            // Asks the system for a fresh scan. The matching below does not use scan results; it
            // looks only at the BSSID of the access point the device is currently joined to.
            wifi.startScan();
            // The coordinates are stored before classification, so a task started below sends this
            // fix.
            latitude = loc.getLatitude();
            longitude = loc.getLongitude();
            altitud = loc.getAltitude();

            // SIN CONEXIÓN WIFI NO HAY BSSID QUE COMPARAR
            if (wifi.getConnectionInfo().getBSSID() == null) {
                // getBSSID returns null while the device is joined to no access point. Calling
                // equals on it in the chain below would then throw, so the method returns here
                // after storing the position.
                Toast.makeText(getApplicationContext(),"Buscando red actual",Toast.LENGTH_SHORT).show();
                return;
            }

            // EXTERIORES //
            if (wifi.getConnectionInfo().getBSSID().equals("24:a1:3c:56:74:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:3a:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:16:c2:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:d2:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:a7:c1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:b3:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:31:a1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:af:c1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:74:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:74:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("4e:d9:e7:d5:66:c2") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:70:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:5e:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("prueba") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:99:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:76:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:76:81") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:2b:6e:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:a2:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:b0:a1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:a4:41") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:2b:6b:01") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:3a:31") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:5e:71") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:70:f1") ||
                    wifi.getConnectionInfo().getBSSID().equals("prueba") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:d7:3b:41") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:81:01") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:2b:50:c1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:92:a1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:ba:01") ||
                    wifi.getConnectionInfo().getBSSID().equals("4e:d9:e7:09:4c:bc") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c7:a1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:c2:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c1:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:b1:41") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:ad:41") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:92:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:93:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:9a:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:94:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:be:41") ||
                    wifi.getConnectionInfo().getBSSID().equals("prueba1")
                    ) {
                // The lists are tried in order and the first match wins. An entry found in several
                // lists, such as "prueba" in the lists for codes 1, 2, 3, 9 and 14, always gets
                // the earliest code, 1. The comparison is exact and case-sensitive, and getBSSID
                // is queried again for each entry tried.
                codigoUbicacion = 1;
                // An AsyncTask instance can run only once, so each fix creates a new one. The task
                // copies codigoUbicacion, latitude and longitude when it is created, so a newer fix
                // that rewrites those fields before doInBackground runs does not change what it sends.
                new Enviar().execute();}
            else if (wifi.getConnectionInfo().getBSSID().equals("24:a1:3c:56:74:e0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:3a:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:a7:c0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:b3:60") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:31:a0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:d2:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:af:c0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:74:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:74:e0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:70:e0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:5e:60") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:16:c2:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("prueba") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:76:80") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:76:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:2b:6e:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:a2:e0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:2b:6b:00") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:3a:30") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:5e:70") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:74:f0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:56:70:f0") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:d7:3b:40") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:81:00") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:b0:a0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:2b:6f:c0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:ba:00") ||
                    wifi.getConnectionInfo().getBSSID().equals("4a:d9:e7:09:4c:bc") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c7:a0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:c2:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c1:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:b1:40") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:ad:40") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:99:e0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:92:e0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:93:60") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:9a:60") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:94:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:be:40") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:a4:40") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:92:a0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:5e:ac:a0")
                    ) {
                // Reached only when nothing in the code 1 list matched; this code selects case 2
                // in Enviar's switch.
                codigoUbicacion = 2;
                new Enviar().execute();}
            else if( wifi.getConnectionInfo().getBSSID().equals("cc:d5:39:7d:04:41") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:e8:25:e5") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:72:46:41") ||
                    wifi.getConnectionInfo().getBSSID().equals("1c:e6:c7:9e:ad:c1") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:c0:80:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:22:5a:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:98:60:51") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:22:29:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:72:2a:01") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:c0:7a:71") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:98:5f:c1") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:72:2b:81") ||
                    wifi.getConnectionInfo().getBSSID().equals("1c:e6:c7:5a:ea:51") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:c0:ce:71") ||

                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:c0:6e:71") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:c0:81:11") ||
                    wifi.getConnectionInfo().getBSSID().equals("54:78:1a:bf:d2:51") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:c0:78:41") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:98:65:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("prueba") ||

                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:22:16:a1") ||
                    wifi.getConnectionInfo().getBSSID().equals("1c:e6:c7:5a:f0:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:23:ea:a1") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:98:6e:51") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:23:e8:91") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:22:3c:41") ||

                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:22:bc:b1") ||
                    wifi.getConnectionInfo().getBSSID().equals("1c:e6:c7:3e:aa:31") ||
                    wifi.getConnectionInfo().getBSSID().equals("54:78:1a:bf:d5:b1") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:98:67:31") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:57:ea:81") ||
                    wifi.getConnectionInfo().getBSSID().equals("1c:e6:c7:0d:cc:b1") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:23:f6:25") ||

                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:22:7c:a1") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:c0:7b:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:23:ed:91") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:72:2d:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:c0:4f:91") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:57:8b:81") ||

                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:b2:4d:01") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:98:67:11") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:22:1f:71") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:38:60:51") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:21:23:81") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:c0:71:91") ||
                    wifi.getConnectionInfo().getBSSID().equals("68:bc:0c:a1:e0:75") ||
                    wifi.getConnectionInfo().getBSSID().equals("58:97:1e:23:cd:81") ||
                    wifi.getConnectionInfo().getBSSID().equals("54:78:1a:bf:d3:d1") ||
                    wifi.getConnectionInfo().getBSSID().equals("cc:d5:39:7d:04:4e") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:98:65:ee") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:e8:25:ea") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:c0:7a:7e") ||
                    wifi.getConnectionInfo().getBSSID().equals("54:78:1a:bf:d2:5e") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:98:6e:b1") ||
                    wifi.getConnectionInfo().getBSSID().equals("84:78:ac:98:5f:61")
                    ) {
                // Code 3 list. It is tested only after both earlier lists fail, so any address it
                // shares with them never reaches it.
                codigoUbicacion = 3;
                new Enviar().execute();}
            else if( wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:9c:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:5e:a1") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c7:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("4e:d9:e7:09:4a:75") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c6:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:be:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c5:a1") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b4:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("4e:d9:e7:09:49:c2")
                    ) {
                // Code 4; a match sends this update to the endpoint of case 4.
                codigoUbicacion = 4;
                new Enviar().execute();}
            else if( wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:9c:60") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:5e:a0") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c7:e0") ||
                    wifi.getConnectionInfo().getBSSID().equals("4a:d9:e7:09:4a:75") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c6:60") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:be:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c5:a0") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b4:60") ||
                    wifi.getConnectionInfo().getBSSID().equals("4a:d9:e7:09:49:c2")
                    ) {
                // Code 5, tested only after codes 1 to 4 fail.
                codigoUbicacion = 5;
                new Enviar().execute();}
            else if (wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:b6:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:ac:81") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:bf:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:a8:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c5:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c1:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:e5:a1") ||
                    wifi.getConnectionInfo().getBSSID().equals("4e:d9:e7:09:4a:92") ||
                    wifi.getConnectionInfo().getBSSID().equals("4e:d9:e7:09:4a:01"))
            {
                // Code 6; each branch sets the field before creating the task, because the task
                // copies the field while it is being built.
                codigoUbicacion = 6;
                new Enviar().execute();}
            else if (wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:b6:60") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:ac:80") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:bf:e0") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:a8:60") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c5:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c1:60") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:e5:a0") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c3:a0") ||
                    wifi.getConnectionInfo().getBSSID().equals("4a:d9:e7:09:4a:92"))
            {
                // Code 7, tested only after codes 1 to 6 fail.
                codigoUbicacion = 7;
                new Enviar().execute();}
            else if (wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c6:01") ||
                    wifi.getConnectionInfo().getBSSID().equals("4e:d9:e7:d5:66:62") ||
                    wifi.getConnectionInfo().getBSSID().equals("4e:d9:e7:09:4a:9a") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c5:c1") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c3:01") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c3:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("4e:d9:e7:d5:5f:95") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b2:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c5:01") ||
                    wifi.getConnectionInfo().getBSSID().equals("4e:d9:e7:09:6e:94"))
            {
                // Code 8; a match here starts exactly one task for this update.
                codigoUbicacion = 8;
                new Enviar().execute();}
            else if (wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c6:00") ||
                    wifi.getConnectionInfo().getBSSID().equals("4a:d9:e7:d5:66:c2") ||
                    wifi.getConnectionInfo().getBSSID().equals("4a:d9:e7:09:4a:9a") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c5:c0") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c3:00") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c3:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("4a:d9:e7:d5:5f:95") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b2:e0") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c5:00") ||
                    wifi.getConnectionInfo().getBSSID().equals("prueba"))
            {
                // Code 9. Its "prueba" entry never reaches this branch, because the code 1 list
                // already holds it.
                codigoUbicacion = 9;
                new Enviar().execute();}
            else if (wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b7:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b6:61") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c1:c1") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b2:a1") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b6:81") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b7:01") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b2:c1") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:a8:81") ||
                    wifi.getConnectionInfo().getBSSID().equals("4e:d9:e7:09:4b:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("4e:d9:e7:09:4b:69")  ) {
                // Code 10, tested only after codes 1 to 9 fail.
                codigoUbicacion = 10;
                new Enviar().execute();}
            else if (wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b7:60") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b6:60") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:c1:c0") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b2:a0") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b6:80") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b7:00") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:b2:c0") ||
                    wifi.getConnectionInfo().getBSSID().equals("04:18:d6:b0:a8:80") ||
                    wifi.getConnectionInfo().getBSSID().equals("4a:d9:e7:09:4b:e1")  ) {
                // Code 11, tested only after codes 1 to 10 fail.
                codigoUbicacion = 11;
                new Enviar().execute();}
            else if( wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:af:e1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:df:81") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:b0:81") ){
                // Code 12, tested only after codes 1 to 11 fail.
                codigoUbicacion = 12;
                new Enviar().execute();}
            else if( wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:af:e0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:df:80") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:b0:80") ){
                // Code 13, tested only after codes 1 to 12 fail.
                codigoUbicacion = 13;
                new Enviar().execute();}
            else if( wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:99:c1") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:dd:81") ||
                    wifi.getConnectionInfo().getBSSID().equals("prueba") ){
                // Code 14. Of its entries, only the two hexadecimal addresses can select it, since
                // "prueba" matches code 1 first.
                codigoUbicacion = 14;
                new Enviar().execute();}
            else if( wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:99:c0") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:dd:80") ){
                // Code 15, tested only after codes 1 to 14 fail.
                codigoUbicacion = 15;
                new Enviar().execute();}
            else if(  wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:c4:21") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:c4:01") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:2b:78:c1") ||
                    wifi.getConnectionInfo().getBSSID().equals("82:00:0b:67:28:e8") ){
                // Code 16, tested only after codes 1 to 15 fail.
                codigoUbicacion = 16;
                new Enviar().execute();}
            else if(  wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:c4:20") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:29:c4:00") ||
                    wifi.getConnectionInfo().getBSSID().equals("24:a4:3c:2b:78:c0") ||
                    wifi.getConnectionInfo().getBSSID().equals("d8:49:0b:70:6b:03") ){
                codigoUbicacion = 17;
                // Code 17, the last list. An address in none of the seventeen lists falls through
                // to the toast in the else branch.
                new Enviar().execute();
            }
            else {
                // No list matched. codigoUbicacion keeps its previous value, but no task is started,
                // so nothing is sent for this fix.
                Toast.makeText(getApplicationContext(),"Buscando red actual",Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Status changes are ignored; only location updates and provider on/off have any effect.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            // Runs when the network provider is turned on, for example from the screen the
            // floating button opens. Updates then resume for the listener that is still
            // registered.
            Toast.makeText(getApplicationContext(),"Ubicación está activada",Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onProviderDisabled(String provider) {
            // While the provider is off, no updates arrive, so no Enviar tasks start. The
            // registration stays in place and resumes when the provider is turned back on.
            Toast.makeText(getApplicationContext(),"Ubicación está desactivada, por favor actívela",Toast.LENGTH_SHORT).show();

        }
    }
    // CLASE PARA ENVIAR DATOS
    class Enviar extends AsyncTask<String, Void, Long> {
        /**
         * Selects the case in the switch. A value outside 1 to 17, such as the initial 0, would
         * match no case and post nothing, though the shown listener never creates a task before
         * setting a code.
         */
        final int codigoUbicacion = MainActivity.this.codigoUbicacion;
        /**
         * Only these values are copied at creation. RSSI, device id and time are taken when
         * doInBackground runs; execute() runs tasks one after another on a shared background
         * thread, so that can be later than the update if earlier tasks are still queued.
         */
        final double latitude = MainActivity.this.latitude, longitude = MainActivity.this.longitude;

        /**
         * Posts one sample to the endpoint chosen by codigoUbicacion. Params are not used and the
         * result is always null. onPreExecute only calls super, so any setup added here runs on the main
         * thread before the POST.
         */
        @Override
        protected void onPreExecute() { // SE EJECUTA SIN NECESIDAD DE LLAMARLO, SE EJECUTA ANTES DE LA TAREA ASSINCRONA
            // Called on the main thread by execute() before doInBackground starts.
            super.onPreExecute();

        }

        /**
         * Runs on a background thread, so the blocking network call is allowed here, but it must
         * not touch views.
         */
        @Override   //SE UTILIZA PARA ENVIAR LOS DATOS
        protected Long doInBackground(String... params) {


            // Double.toString gives the plain decimal text the form field carries; for example,
            // -78.5 becomes "-78.5".
            String lat = Double.toString(latitude);
            String longi = Double.toString(longitude);
            // Read now from the current association, in dBm as WifiInfo reports it, for example
            // "-67". If the device has moved to another access point since the update, this RSSI
            // belongs to that one, while the endpoint still follows the earlier code.
            String rssi =String.valueOf(wifi.getConnectionInfo().getRssi());
            // The value sent as "mac" is the device's Settings.Secure ANDROID_ID, not a hardware
            // address. Because String.valueOf takes an Object here, a null result would be sent as
            // the text "null".
            String macs = String.valueOf(Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID));
            // Uses the device's default time zone and writes no zone marker. HH is the 24-hour
            // clock, so twenty past three in the afternoon and five seconds reads 15:20:05.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String fechas = dateFormat.format(new Date());

            HttpClient httpclient;
            // One request variable per case. Only the one for the case that runs is ever created.
            HttpPost httppost1, httppost2, httppost3, httppost4, httppost5,
                    httppost6, httppost7, httppost8, httppost9, httppost10, httppost11,
                    httppost12, httppost13, httppost14, httppost15, httppost16,
                    httppost17;

            // A new client for each task; the connection-manager shutdown at the end of this
            // method closes it.
            httpclient = new DefaultHttpClient();

            //EN ESTE SWITCH SE SELECCIONAN QUE BASE DE DATOS SE UTILIZARÁN SEGUN LA UBICACION
            switch (codigoUbicacion){
                // Every case builds the same five form fields and differs only in the endpoint.
                case 1:
                    // Endpoint for code 1; each later case has its own.
                    httppost1 = new HttpPost("https://coverage-server.example/php_enviar/exre.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        // Sized for the five fields added below.
                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));
                        // Encodes the pairs as an application/x-www-form-urlencoded body. The
                        // colons in a time such as 15:20:05 become %3A and the space between date
                        // and time becomes "+".
                        httppost1.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        // The returned response is not read. Only an exception marks a failure,
                        // and the catch below drops it, so the method still reaches the shutdown
                        // and onPostExecute still runs.
                        httpclient.execute(httppost1);
                    } catch (Exception e) {

                    }
                    // Without break, control would fall into the next case and post the same
                    // fields to its endpoint as well.
                    break;
                // Code 2: the same five fields, sent to its own endpoint.
                case 2:
                    httppost2 = new HttpPost("https://coverage-server.example/php_enviar/exri.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost2.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost2);
                    } catch (Exception e) {

                    }
                    break;
                // Code 3 follows the same pattern: build the pairs, set the entity, execute.
                case 3:
                    httppost3 = new HttpPost("https://coverage-server.example/php_enviar/exrezl.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost3.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost3);
                    } catch (Exception e) {
                    }
                    break;
                // Code 4; any exception is swallowed the same way as in the cases above.
                case 4:
                    httppost4 = new HttpPost("https://coverage-server.example/php_enviar/centralpb_re.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost4.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost4);
                    } catch (Exception e) {
                    }
                            // Ends case 4 like every other case, despite the different
                            // indentation.
                            break;
                // Code 5.
                case 5:
                    httppost5 = new HttpPost("https://coverage-server.example/php_enviar/centralpb_ri.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost5.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost5);
                    } catch (Exception e) {
                    }
                    break;
                // Code 6.
                case 6:
                    httppost6 = new HttpPost("https://coverage-server.example/php_enviar/centralp1_re.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost6.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost6);
                    } catch (Exception e) {
                    }
                    break;
                // Code 7.
                case 7:
                    httppost7 = new HttpPost("https://coverage-server.example/php_enviar/centralp1_ri.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost7.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost7);
                    } catch (Exception e) {
                    }
                    break;
                // Code 8.
                case 8:
                    httppost8 = new HttpPost("https://coverage-server.example/php_enviar/centralp2_re.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost8.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost8);
                    } catch (Exception e) {
                    }
                    break;
                // Code 9.
                case 9:
                    httppost9 = new HttpPost("https://coverage-server.example/php_enviar/centralp2_ri.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost9.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost9);
                    } catch (Exception e) {
                    }
                    break;
                // Code 10.
                case 10:
                    httppost10 = new HttpPost("https://coverage-server.example/php_enviar/centralp3_re.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost10.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost10);
                    } catch (Exception e) {
                    }
                    break;
                // Code 11.
                case 11:
                    httppost11 = new HttpPost("https://coverage-server.example/php_enviar/centralp3_ri.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost11.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost11);
                    } catch (Exception e) {
                    }
                    break;
                // Code 12.
                case 12:
                    httppost12 = new HttpPost("https://coverage-server.example/php_enviar/bibliopb_re.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost12.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost12);
                    } catch (Exception e) {
                    }
                    break;
                // Code 13.
                case 13:
                    httppost13 = new HttpPost("https://coverage-server.example/php_enviar/bibliopb_ri.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost13.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost13);
                    } catch (Exception e) {
                    }
                    break;
                // Code 14.
                case 14:
                    httppost14 = new HttpPost("https://coverage-server.example/php_enviar/bibliop1_re.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost14.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost14);
                    } catch (Exception e) {
                    }
                    break;
                // Code 15.
                case 15:
                    httppost15 = new HttpPost("https://coverage-server.example/php_enviar/bibliop1_ri.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost15.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost15);
                    } catch (Exception e) {
                    }
                    break;
                // Code 16.
                case 16:
                    httppost16 = new HttpPost("https://coverage-server.example/php_enviar/bibliop2_re.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost16.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost16);
                    } catch (Exception e) {
                    }
                    break;
                // Code 17, the highest code the listener can set.
                case 17:
                    httppost17 = new HttpPost("https://coverage-server.example/php_enviar/bibliop2_ri.php");
                    try { // EN SEGUIDA SE MANDAN LOS DATOS

                        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                        nameValuePairs.add(new BasicNameValuePair("latitud", lat));
                        nameValuePairs.add(new BasicNameValuePair("longitud", longi));
                        nameValuePairs.add(new BasicNameValuePair("rssi", rssi));
                        nameValuePairs.add(new BasicNameValuePair("mac", macs));
                        nameValuePairs.add(new BasicNameValuePair("fecha", fechas));

                        httppost17.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                        httpclient.execute(httppost17);
                    } catch (Exception e) {
                    }
                    break;


            }

            // Closes this task's connection, with the response that was never read.
            httpclient.getConnectionManager().shutdown();
            // The Long result carries nothing; onPostExecute receives this null and does not read
            // it.
            return null;
        }

        /**
         * Runs on the main thread after doInBackground returns, whether the POST succeeded or its
         * exception was swallowed, so the toast appears in both cases.
         */
        @Override
        protected void onPostExecute(Long aLong) { // SE EJECUTA CUANDO YA SE TERMINARON DE MANDAR LOS DATOS PARA HACER ALGUNA FUNCION
            int duracion = Toast.LENGTH_SHORT;
            // The text given here does not appear, because setView below replaces the default
            // toast layout; the custom view repeats the same words.
            Toast toast = Toast.makeText(getApplicationContext(), "Enviando Datos...", duracion);
            // Bottom of the screen, with no horizontal or vertical offset.
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            // Built with the application context, so the view does not hold on to this activity.
            TextView v = new TextView(getApplicationContext());
            // 0xFFEEEEEE in ARGB is an opaque light grey background.
            v.setBackgroundColor(0xFFEEEEEE);
            v.setTextColor(Color.BLUE);
            // The value is in scaled pixels, the default unit of TextView.setTextSize.
            v.setTextSize(12);
            // Asks the system for its bold serif family.
            Typeface face = Typeface.create("serif",Typeface.BOLD);
            v.setTypeface(face);
            // With zero padding, the text sits right against the edges of the grey box.
            v.setPadding(0,0,0,0);
            v.setText("Enviando Datos...");
            // Replaces the toast's default layout with the styled TextView.
            toast.setView(v);
            // Shown from onPostExecute on the main thread, the Looper thread that Toast requires.
            toast.show();
        }
    }

}
