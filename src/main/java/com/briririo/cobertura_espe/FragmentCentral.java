/*
 * Presents indoor coverage map pages for a four-floor building in an embedded WebView, chosen by
 * network and floor. onCreateView inflates the layout, points the WebView at an index page, links
 * page-load progress to a progress bar and hides both floor spinners. A network button's onClick
 * reveals that network's spinner and hides the other one, and picking a floor there loads the
 * matching map and shows a toast. The host must implement OnFragmentInteractionListener, enforced
 * in onAttach and released in onDetach.
 */
package com.briririo.cobertura_espe;

import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FragmentCentral.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class FragmentCentral extends Fragment implements View.OnClickListener{
    /**
     * Visible during page loads and hidden once the WebChromeClient reports 100.
     */
    ProgressBar barrac;
    /**
     * Index 0 is the header label; indices 1 to 4 line up with the four cases in lista1's
     * listener, including Piso3 at index 4.
     */
    String datos1[] = {"Red Espe", "PB", "Piso1", "Piso2", "Piso3"};
    /**
     * Mirrors datos1 for the guest network and feeds lista2.
     */
    String datos2[] = {"Red Invitados", "PB", "Piso1", "Piso2", "Piso3"};
    Button espe1, invitados1;
    Spinner lista1, lista2;
    private WebView webView;

    /**
     * Assigned in onAttach and nulled in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View vista= inflater.inflate(R.layout.fragment_fragment_central, container, false);

        barrac= (ProgressBar) vista.findViewById(R.id.progressBarc);
        // The tint call needs Lollipop or later; earlier versions skip it and keep the default
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            barrac.setProgressTintList(ColorStateList.valueOf(Color.BLUE));
        }

        espe1= (Button) vista.findViewById(R.id.red_espe1);
        invitados1= (Button) vista.findViewById(R.id.red_invitados1);

        // Both network buttons share this fragment's onClick, which switches on the view id.
        espe1.setOnClickListener(this);
        invitados1.setOnClickListener(this);

        lista1=(Spinner) vista.findViewById(R.id.spinner1);
        lista2=(Spinner) vista.findViewById(R.id.spinner2);

        webView = (WebView) vista.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than opening an
        // external browser.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl("http://cobertura-mapas.example/Enlaces/interiores2_central_cel.html");
        // Values below 100 show the bar and 100 hides it, so every new loadUrl from a spinner
        // brings it back until that page finishes.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress){
                barrac.setProgress(progress);
                if(progress==100){
                    barrac.setVisibility(View.GONE);
                }else{
                    barrac.setVisibility(View.VISIBLE);
                }
            }
        });

        ArrayAdapter<String> adaptador1 = new ArrayAdapter<String>(vista.getContext(),
                android.R.layout.simple_spinner_item, datos1);

        lista1.setAdapter(adaptador1);
        lista1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Snapping back to the header lets the user pick the same floor twice in a row,
                // since reselecting the current item would not fire this listener; a re-entry with
                // pos 0 falls through the switch without loading anything.
                lista1.setSelection(0);

                // pos indexes datos1: "PB" is 1 and loads the ground-level map, while 0 is the
                // header and has no case.
                switch (pos){
                    case 1:
                        webView.loadUrl("http://cobertura-mapas.example/Graficar_Mapa/Interiores_PB_subsuelo_Espe_Central/index_cel.html");
                        Toast.makeText(getActivity(), "Red Espe - PB", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        webView.loadUrl("http://cobertura-mapas.example/Graficar_Mapa/Interiores_Piso_1_Espe_Central/index_cel.html");
                        Toast.makeText(getActivity(), "Red Espe - Piso1", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        webView.loadUrl("http://cobertura-mapas.example/Graficar_Mapa/Interiores_Piso_2_Espe_Central/index_cel.html");
                        Toast.makeText(getActivity(), "Red Espe - Piso2", Toast.LENGTH_SHORT).show();
                        break;
                    // Only this building's lists have a fifth entry, so pos 4 selects the third
                    // floor.
                    case 4:
                        webView.loadUrl("http://cobertura-mapas.example/Graficar_Mapa/Interiores_Piso_3_Espe_Central/index_cel.html");
                        Toast.makeText(getActivity(), "Red Espe - Piso3", Toast.LENGTH_SHORT).show();
                        break;

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ArrayAdapter<String> adaptador2 = new ArrayAdapter<String>(vista.getContext(),
                android.R.layout.simple_spinner_item, datos2);

        lista2.setAdapter(adaptador2);
        lista2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Same header reset as lista1, keeping each pick repeatable.
                lista2.setSelection(0);

                // Example: choosing "Piso3" gives pos 4, loading the guest network's third-floor
                // map and showing "Red Invitados - Piso3".
                switch (pos){
                    case 1:
                        webView.loadUrl("http://cobertura-mapas.example/Graficar_Mapa/Interiores_PB_subsuelo_Invitados_Central/index_cel.html");
                        Toast.makeText(getActivity(), "Red Invitados - PB", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        webView.loadUrl("http://cobertura-mapas.example/Graficar_Mapa/Interiores_Piso_1_Invitados_Central/index_cel.html");
                        Toast.makeText(getActivity(), "Red Invitados - Piso1", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        webView.loadUrl("http://cobertura-mapas.example/Graficar_Mapa/Interiores_Piso_2_Invitados_Central/index_cel.html");
                        Toast.makeText(getActivity(), "Red Invitados - Piso2", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        webView.loadUrl("http://cobertura-mapas.example/Graficar_Mapa/Interiores_Piso_3_Invitados_Central/index_cel.html");
                        Toast.makeText(getActivity(), "Red Invitados - Piso3", Toast.LENGTH_SHORT).show();
                        break;

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Hidden until a network button is clicked, so the user must choose a network before any
        // floor.
        lista1.setVisibility(View.GONE);
        lista2.setVisibility(View.GONE);

        return vista;
    }
    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        // Silently skipped while no listener is attached.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host does not implement the interface, guaranteeing a non-null mListener
        // while attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the activity so the fragment holds no reference to it after detaching.
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        // Exactly one of the ids swaps spinner visibility; any other view id leaves both spinners
        // as they are.
        switch (view.getId()){
            case R.id.red_espe1:
                lista1.setVisibility(View.VISIBLE);
                lista2.setVisibility(View.GONE);
                break;
            case R.id.red_invitados1:
                lista2.setVisibility(View.VISIBLE);
                lista1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Host callback that onAttach requires the activity to implement.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
    /**
     * Loads each requested URL in the same WebView and returns true to mark the navigation as
     * handled.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
