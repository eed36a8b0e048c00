/*
 * Shows one web page in a WebView together with a progress bar that follows its loading.
 * onCreateView inflates the layout, tints the bar, sets up the WebView and starts the load. The
 * WebChromeClient then moves the bar on each progress report. The bar is kept in a field so that
 * the anonymous client can still reach it after onCreateView has returned.
 */
package com.briririo.cobertura_espe;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A simple {@link Fragment} subclass showing the campus's outdoor coverage map.
 * Activities that contain this fragment must implement the
 * {@link FragmentExteriores.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class FragmentExteriores extends Fragment {
    ProgressBar barrae;
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View vista= inflater.inflate(R.layout.fragment_fragment_exteriores, container, false);

        barrae= (ProgressBar) vista.findViewById(R.id.progressBare);
        // setProgressTintList exists only from API 21 (Lollipop), so on older versions the bar
        // keeps its theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            barrae.setProgressTintList(ColorStateList.valueOf(Color.BLUE));
        }

        webView = (WebView) vista.findViewById(R.id.webview2);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Setting a plain WebViewClient makes links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl("http://cobertura-mapas.example/Enlaces/exteriores_cel.html");
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress){
                barrae.setProgress(progress);
                // Any value below 100, for example 40 when a new page starts, makes the bar
                // visible again, so it reappears for each load.
                if(progress==100){
                    barrae.setVisibility(View.GONE);
                }else{
                    barrae.setVisibility(View.VISIBLE);
                }
            }
        });

        return vista;
    }

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
