package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.ArrayList;

import ads.promo.AdCallback;
import ads.promo.AdManager;
import app.theme.ThemeAdapter;
import app.theme2.EmptyLoadCallback;
import app.theme2.LiveCallBackListener;
import app.theme2.ThemeListLoadCallback;
import ui.binding.LiveCallBinding;

/**
 * Live caller themes: the grid of theme videos from the theme list (ThemeListLoadCallback builds
 * it), with ad slots; a tap opens the set-theme screen (ThemeClickListener).
 */
public class CRTCPN237_237_LiveCallAct extends AppCompatActivity {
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
        binding.header.title.setText("Live caller themes");
        binding.header.subtitle.setText("Pick a screen for incoming calls");
        binding.header.root.setOnClickListener(new LiveCallBackListener(this));

        // The bundled default theme leads the list; it plays without a network.
        urls.add("android.resource://" + getPackageName() + "/" + R.raw.crtcpn237_237_def_theme);
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, System.getProperty("standin.livetheme", themeListUrl),
                new ThemeListLoadCallback(this), new EmptyLoadCallback(this)));
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitialBack(this, new AdCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        }, AdManager.mainClickCount);
    }
}
