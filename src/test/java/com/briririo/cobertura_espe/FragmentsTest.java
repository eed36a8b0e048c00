/*
 * Robolectric tests that each screen reached from the drawer or the options menu shows its
 * content. The map screens must load the expected page into their WebView, switch between their
 * two floor lists and track loading on their progress bar. The text screens must show their texts.
 * open launches a fresh MainActivity, fires a drawer item and returns the view of the fragment in
 * content_main. url, checkBar and checkLists each check one screen from the ids of its views, so
 * central and biblioteca share the same checks.
 */
package com.briririo.cobertura_espe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    /**
     * Prefix of every expected page address; each test appends the page's path.
     */
    static final String MAPAS = "http://cobertura-mapas.example/";

    static View open(int item) {
        MainActivity activity = MainActivityTest.launch();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return MainActivityTest.shown(activity).getView();
    }

    static String url(View screen, int webview) {
        // getLastLoadedUrl returns what loadUrl was last given, since Robolectric's WebView loads
        // nothing over the network.
        return shadowOf((WebView) screen.findViewById(webview)).getLastLoadedUrl();
    }

    /** The bar shows the page's progress, and is hidden only once it reaches 100. */
    static void checkBar(View screen, int webview, int bar) {
        WebView web = (WebView) screen.findViewById(webview);
        ProgressBar barra = (ProgressBar) screen.findViewById(bar);
        // Calls the screen's WebChromeClient directly, as the WebView would. 100 comes first so
        // that the later 40 proves the bar is shown again after being hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, barra.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, barra.getVisibility());
        assertEquals(40, barra.getProgress());
    }

    /** Each button shows its own list and hides the other; a floor loads its map, then the list resets. */
    static void checkLists(View screen, int espe, int invitados, int lista1, int lista2, int webview,
                           String red, String map) {
        Spinner uno = (Spinner) screen.findViewById(lista1);
        Spinner dos = (Spinner) screen.findViewById(lista2);
        // Both lists start hidden until one of the buttons is pressed.
        assertEquals(View.GONE, uno.getVisibility());
        assertEquals(View.GONE, dos.getVisibility());
        screen.findViewById(invitados).performClick();
        assertEquals(View.GONE, uno.getVisibility());
        assertEquals(View.VISIBLE, dos.getVisibility());
        screen.findViewById(espe).performClick();
        assertEquals(View.VISIBLE, uno.getVisibility());
        assertEquals(View.GONE, dos.getVisibility());
        // Runs whatever the clicks posted before the selection is changed.
        ShadowLooper.idleMainLooper();

        uno.setSelection(2);
        // Spinner selection callbacks are delivered through the looper, so it must run before the
        // URL, toast and reset to position 0 are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(MAPAS + map, url(screen, webview));
        assertEquals(red, ShadowToast.getTextOfLatestToast());
        assertEquals(0, uno.getSelectedItemPosition());
    }

    @Test
    public void centralShowsItsMaps() {
        View screen = open(R.id.central);
        assertEquals(MAPAS + "Enlaces/interiores2_central_cel.html", url(screen, R.id.webview));
        checkLists(screen, R.id.red_espe1, R.id.red_invitados1, R.id.spinner1, R.id.spinner2, R.id.webview,
                "Red Espe - Piso1", "Graficar_Mapa/Interiores_Piso_1_Espe_Central/index_cel.html");
        checkBar(screen, R.id.webview, R.id.progressBarc);
    }

    @Test
    public void bibliotecaShowsItsMaps() {
        View screen = open(R.id.biblioteca);
        assertEquals(MAPAS + "Enlaces/interiores2_biblio_cel.html", url(screen, R.id.webview1));
        checkLists(screen, R.id.red_espe, R.id.red_invitados, R.id.spinner3, R.id.spinner4, R.id.webview1,
                "Red Espe - Piso1", "Graficar_Mapa/Interiores_Piso_1_Espe_Biblioteca/index_cel.html");
        checkBar(screen, R.id.webview1, R.id.progressBarb);
    }

    @Test
    public void exterioresShowsTheOutdoorMap() {
        View screen = open(R.id.exteriores);
        assertEquals(MAPAS + "Enlaces/exteriores_cel.html", url(screen, R.id.webview2));
        checkBar(screen, R.id.webview2, R.id.progressBare);
    }

    @Test
    public void textScreensShowTheirTexts() {
        // The root views of the redes and contacto fragments are TextViews, so the fragment view
        // is cast directly.
        assertTrue(((TextView) open(R.id.redes)).getText().toString().startsWith("La aplicación mide la cobertura de dos redes"));
        assertTrue(((TextView) open(R.id.contacto)).getText().toString().endsWith("cobertura@espe.example"));
        MainActivity activity = MainActivityTest.launch();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // The options item action_settings shows the instructions.
        TextView instrucciones = (TextView) MainActivityTest.shown(activity).getView();
        assertTrue(instrucciones.getText().toString().contains("(\"Enviando Datos...\")"));
    }
}
