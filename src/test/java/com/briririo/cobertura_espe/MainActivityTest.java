/*
 * Robolectric tests of MainActivity's own behaviour: turning Wi-Fi on at start, asking for
 * location and registering for network-provider updates, removing its listener on recreate or
 * destroy, toasts on provider changes, the floating button, drawer navigation and the double back
 * press to exit. The static helpers are shared with EnviarTest and FragmentsTest. Tests that need
 * updates registered at start grant location before building the activity.
 */
package com.briririo.cobertura_espe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its layout is attached before the test touches it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Lets the drawer's closing animation run to its end. */
    static void settle(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // Each of the 50 steps advances the clock 20 ms, one second in all. Each step also draws
        // the decor view into an offscreen bitmap the size of the window, so that animation steps
        // driven by drawing run too.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    @Test
    public void startTurnsWifiOnAndShowsTheToolbar() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched off first so that starting the activity has to turn it back on.
        wifi.setWifiEnabled(false);
        MainActivity activity = launch();
        assertEquals("Cobertura ESPE", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertTrue(ShadowToast.showedToast("wifi está desactivado...activando"));
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void startWithWifiOnShowsNoWifiToast() {
        launch();
        assertFalse(ShadowToast.showedToast("wifi está desactivado...activando"));
    }

    @Test
    public void startAsksForLocationAndRegistersForNetworkUpdatesOnceGranted() {
        MainActivity activity = launch();
        // Without the permission granted, no location listener is registered at start.
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        grantLocation();
        // grantLocation makes later permission checks pass, and this array reports the grant to
        // the callback as the system would.
        int[] results = new int[request.requestedPermissions.length];
        results[0] = PackageManager.PERMISSION_GRANTED;
        // The callback is invoked by hand because Robolectric only records the permission request
        // and does not answer it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertEquals(1, shadowOf(locationManager()).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
    }

    @Test
    public void aRecreatedOrDestroyedActivityLeavesNoListenerBehind() {
        grantLocation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys the activity and builds a new one. Exactly one listener afterwards
        // means the old one was removed and a new one added, not two left behind.
        controller.recreate();
        assertEquals(1, shadowOf(locationManager()).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void providerTogglesShowTheirToasts() {
        grantLocation();
        launch();
        // The provider change reaches the registered listener through the main looper, hence the
        // idle before reading the toast.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ShadowLooper.idleMainLooper();
        assertEquals("Ubicación está activada", ShadowToast.getTextOfLatestToast());
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ShadowLooper.idleMainLooper();
        assertEquals("Ubicación está desactivada, por favor actívela", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fabOpensLocationSettings() {
        MainActivity activity = launch();
        activity.findViewById(R.id.fab).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void drawerItemsShowTheirScreens() {
        MainActivity activity = launch();
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        int[] ids = {R.id.exteriores, R.id.central, R.id.biblioteca, R.id.redes, R.id.contacto};
        Class<?>[] screens = {FragmentExteriores.class, FragmentCentral.class, FragmentBiblioteca.class,
                FragmentRedes.class, FragmentContacto.class};
        for (int i = 0; i < ids.length; i++) {
            // Opening without animation starts each item from an open drawer. settle then runs the
            // close so that the drawer-closed assertion holds.
            drawer.openDrawer(GravityCompat.START, false);
            nav.getMenu().performIdentifierAction(ids[i], 0);
            settle(activity);
            MenuItem item = nav.getMenu().findItem(ids[i]);
            assertEquals(screens[i], shown(activity).getClass());
            assertTrue(item.isChecked());
            // The action bar title must follow the chosen item's title.
            assertEquals(item.getTitle(), activity.getSupportActionBar().getTitle());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void backClosesTheDrawerThenNeedsTwoPressesWithinTwoSeconds() throws InterruptedException {
        MainActivity activity = launch();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closed the drawer, so no toast was shown.
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertEquals("Vuelva a presionar para salir", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Past 2 s the press counts as a first one again; the app reads the wall clock.
        Thread.sleep(2100);
        // Resetting the toasts makes the next assertion see only the toast from this press, not
        // the earlier one with the same text.
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals("Vuelva a presionar para salir", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second press within two seconds of the previous one finishes the activity.
        assertTrue(activity.isFinishing());
    }

    static Fragment shown(MainActivity activity) {
        // Fragment transactions are committed through the main looper, so it is idled before the
        // lookup.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }
}
