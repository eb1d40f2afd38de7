/*
 * Fills urls with the bundled default theme, then fetches the live theme list with Volley. The
 * reply goes to ThemeListLoadCallback and an error to EmptyLoadCallback, both built with this
 * activity. Because the default is added before the request, it sits at index 0 of urls whatever
 * the network returns, even when the request fails.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall;

import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.ArrayList;

import app.theme.ThemeAdapter;
import app.theme2.EmptyLoadCallback;
import app.theme2.LiveCallBackListener;
import app.theme2.ThemeListLoadCallback;
import base.BaseActivity;
import ui.binding.LiveCallBinding;

/**
 * Live caller themes: the grid of theme videos from the theme list (ThemeListLoadCallback builds
 * it), with ad slots; a tap opens the set-theme screen (ThemeClickListener).
 */
public class CRTCPN237_237_LiveCallAct extends BaseActivity {
    /** The live theme list: {"data":["https://…/name.mp4",…]}; system property "standin.livetheme" overrides it. */
    public static String themeListUrl = "https://example.com/calltheme/livetheme.json";

    public LiveCallBinding binding;
    public ArrayList<String> urls = new ArrayList<>();
    public ArrayList<String> gridItems = new ArrayList<>();
    public ThemeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LiveCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setHeader(binding.header, "Live caller themes", "Pick a screen for incoming calls", new LiveCallBackListener(this));

        // The bundled default theme leads the list; it plays without a network.
        urls.add("android.resource://" + getPackageName() + "/" + R.raw.crtcpn237_237_def_theme);
        // Volley delivers both callbacks on the main thread, so they can touch this activity's
        // views directly.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, System.getProperty("standin.livetheme", themeListUrl),
                new ThemeListLoadCallback(this), new EmptyLoadCallback(this)));
    }
}
