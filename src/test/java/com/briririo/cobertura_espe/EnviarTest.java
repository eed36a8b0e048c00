/*
 * Robolectric tests of how MainActivity uploads fixes. Each test fakes a Wi-Fi association and a
 * network location fix, then checks which table file the server writes and what row it holds. The
 * server is started once for the class. launch clears the tables, grants location, sets the
 * Android ID and enables the network provider before the activity starts. The tests chain fix,
 * which feeds one association and one fix, with rows, which waits for the server's file.
 */
package com.briririo.cobertura_espe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.provider.Settings;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import stubs.CoverageServer;

/** Sends fixes from MainActivity to stubs/CoverageServer, whose tables land in target/coverage-server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EnviarTest {
    static final File TABLES = new File("target/coverage-server");
    LocationManager locations;
    /**
     * fix lowers this by 0.001 before each fix, so every fix has a new position and the field ends
     * up holding the latitude of the last one sent.
     */
    double latitud = -0.3125;

    @BeforeClass
    public static void startServer() throws Exception {
        CoverageServer.main(new String[] {TABLES.getPath()});
    }

    @Before
    public void launch() {
        // The server appends rows to existing files, so files left over from an earlier test would
        // break the row counts and table lists.
        for (File table : TABLES.listFiles()) {
            table.delete();
        }
        Context app = RuntimeEnvironment.getApplication();
        MainActivityTest.grantLocation();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        locations = MainActivityTest.locationManager();
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        MainActivityTest.launch();
    }

    /** Associates the phone with bssid and gives one network fix, a few metres from the last. */
    void fix(String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setRssi(-67);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        // Advances the main looper's clock two seconds and runs whatever falls due, before the fix
        // is delivered.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Location loc = new Location(LocationManager.NETWORK_PROVIDER);
        latitud -= 0.001;
        loc.setLatitude(latitud);
        loc.setLongitude(-78.4437);
        loc.setTime(System.currentTimeMillis());
        loc.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(loc);
        ShadowLooper.idleMainLooper();
    }

    /** Waits, bounded in time, for a table to hold rows, then lets Enviar's toast through. */
    static List<String> rows(String table) throws Exception {
        File file = new File(TABLES, table + ".csv");
        // The server writes on its own thread, outside Robolectric's looper, so this polls up to
        // 100 times 100 ms apart, about 10 s at most.
        for (int i = 0; i < 100 && !file.exists(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        // If the file never appears the result is an empty list, so the tests' size checks fail
        // rather than throw.
        return file.exists() ? Files.readAllLines(file.toPath()) : Collections.<String>emptyList();
    }

    static List<String> tables() {
        String[] names = TABLES.list();
        // File.list gives no fixed order, so the names are sorted to compare them with the
        // expected lists.
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    @Test
    public void aFixIsStoredInTheTableOfItsAccessPoint() throws Exception {
        fix("24:a4:3c:29:df:81");
        List<String> rows = rows("bibliopb_re");
        assertEquals(1, rows.size());
        String[] row = rows.get(0).split(",");
        // The first four columns are latitud, longitud, rssi and mac, in the order of
        // CoverageServer.FIELDS, and latitud must equal the field's value after the fix.
        assertEquals(Arrays.asList(String.valueOf(latitud), "-78.4437", "-67", "a1b2c3d4e5f60718"),
                Arrays.asList(row).subList(0, 4));
        // The fifth column, fecha, must have the form yyyy-MM-dd HH:mm:ss.
        assertTrue(row[4], row[4].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(Collections.singletonList("bibliopb_re.csv"), tables());
        assertTrue(ShadowToast.showedToast("Enviando Datos..."));
    }

    @Test
    public void aBssidInSeveralListsTakesTheLowestCode() throws Exception {
        fix("prueba");
        assertEquals(1, rows("exre").size());
        assertEquals(Collections.singletonList("exre.csv"), tables());
    }

    @Test
    public void aPairGoesToItsReAndRiTables() throws Exception {
        fix("04:18:d6:b0:be:41");
        assertEquals(1, rows("exre").size());
        fix("04:18:d6:b0:be:40");
        assertEquals(1, rows("exri").size());
        assertEquals(Arrays.asList("exre.csv", "exri.csv"), tables());
    }

    @Test
    public void noAssociationOrAnUnlistedBssidSendsNothing() throws Exception {
        // With a null BSSID the activity shows the searching toast instead of sending.
        fix(null);
        assertEquals("Buscando red actual", ShadowToast.getTextOfLatestToast());
        fix("00:11:22:33:44:55");
        // Each of the two fixes showed exactly one toast, and the latest is again the searching
        // text, so the unlisted BSSID is handled like no association.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Buscando red actual", ShadowToast.getTextOfLatestToast());
        // Enviar runs its tasks one after another: had either fix been sent, its row would come first.
        fix("prueba");
        assertEquals(1, rows("exre").size());
        assertEquals(Collections.singletonList("exre.csv"), tables());
    }
}
