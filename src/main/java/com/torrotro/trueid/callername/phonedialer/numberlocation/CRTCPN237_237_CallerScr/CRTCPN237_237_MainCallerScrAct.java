/*
 * Builds the caller-screen hub: onCreate wires seven entries to onClick, then requests the
 * theme-background list with Volley. A reply goes to showThemeBackgrounds, which parses it into
 * themes with null ad slots, builds a three-column grid and hides loadingView. An error only hides
 * loadingView, and the grid gets no adapter. onClick maps the tapped id to an activity class and
 * opens it through AdManager's interstitial, while the back id returns at once without an ad.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_LiveCallAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_ChooseBg.CRTCPN237_237_CchoooseBackgroundActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad.CRTCPN237_237_KeyboardAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Block.CRTCPN237_237_BlockAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_DialPadSetAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_ManagerAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import ads.promo.AdManager;
import app.onboarding.StartActivityAction;
import app.themebg.ThemeBgAdapter;
import base.BaseActivity;
import model.ThemeItem;
import ui.binding.SettingRowBinding;

/**
 * Caller-screen hub: opens the live caller themes and the caller features (dial pad, its settings
 * and background, announcer, block list, call manager) after an interstitial, and shows the
 * theme-background grid.
 */
public class CRTCPN237_237_MainCallerScrAct extends BaseActivity implements View.OnClickListener {
    /** The theme-background list: {"data":[{"url":…,"type":"image"|"video","thumbUrl":…},…]}; system property "standin.themebg" overrides it. */
    public static String themeBgListUrl = "https://example.com/calltheme/themebg.json";

    public SettingRowBinding header;
    public RecyclerView themeBgList;
    public View loadingView;
    /**
     * A null entry stands for an ad slot; every other entry is a parsed ThemeItem.
     */
    public ArrayList<ThemeItem> themes = new ArrayList<>();
    public ThemeBgAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_main_caller);
        header = setHeader(SettingRowBinding.bind(findViewById(R.id.header)), "Caller screen", "Themes and call tools", this);
        findViewById(R.id.liveThemes).setOnClickListener(this);
        findViewById(R.id.dialPad).setOnClickListener(this);
        findViewById(R.id.dialPadSettings).setOnClickListener(this);
        findViewById(R.id.dialBackground).setOnClickListener(this);
        findViewById(R.id.announcer).setOnClickListener(this);
        findViewById(R.id.blockList).setOnClickListener(this);
        findViewById(R.id.callManager).setOnClickListener(this);
        themeBgList = findViewById(R.id.themeBgList);
        loadingView = findViewById(R.id.loadingView);

        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, System.getProperty("standin.themebg", themeBgListUrl),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showThemeBackgrounds(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingView.setVisibility(View.GONE);
                    }
                }));
    }

    /** Fills the grid from the list, with an ad slot before items 3, 12, 21, … as the live themes have. */
    public void showThemeBackgrounds(String response) {
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            // nextAd is the index where the next ad goes, and it moves 9 further after each ad;
            // index 0 never gets one. For example, 13 entries give ads before indices 3 and 12:
            // entries 0 to 2, an ad, entries 3 to 11, an ad, then entry 12, 15 grid items in all.
            for (int nextAd = 3, index = 0; index < data.length(); index++) {
                // index grows by 1 and stays below nextAd between slots, so this holds exactly
                // when index equals nextAd.
                if (index % nextAd == 0 && index != 0) {
                    themes.add(null);
                    nextAd += 9;
                }
                JSONObject entry = data.getJSONObject(index);
                ThemeItem theme = new ThemeItem();
                theme.url = entry.getString("url");
                theme.type = entry.getString("type");
                // A missing thumbUrl falls back to the item's own url for the thumbnail.
                theme.thumbUrl = entry.optString("thumbUrl", theme.url);
                themes.add(theme);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new ThemeBgAdapter(this, themes);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Ad slots take the whole row.
                return adapter.getItemViewType(position) == 0 ? layoutManager.getSpanCount() : 1;
            }
        });
        themeBgList.setLayoutManager(layoutManager);
        themeBgList.setAdapter(adapter);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Class target;
        switch (v.getId()) {
            // Back is handled at once with no interstitial; every other known id falls through to
            // the ad call below, and an unknown id does nothing.
            case R.id.back:
                onBackPressed();
                return;
            case R.id.liveThemes:
                target = CRTCPN237_237_LiveCallAct.class;
                break;
            case R.id.dialPad:
                target = CRTCPN237_237_KeyboardAct.class;
                break;
            case R.id.dialPadSettings:
                target = CRTCPN237_237_DialPadSetAct.class;
                break;
            case R.id.dialBackground:
                target = CRTCPN237_237_CchoooseBackgroundActivity.class;
                break;
            case R.id.announcer:
                target = CRTCPN237_237_AnnouncerAct.class;
                break;
            case R.id.blockList:
                target = CRTCPN237_237_BlockAct.class;
                break;
            case R.id.callManager:
                target = CRTCPN237_237_ManagerAct.class;
                break;
            default:
                return;
        }
        // The target starts through StartActivityAction handed to showInterstitialIn with
        // AdManager.mainClickCount, the same pair of arguments the preview screen passes.
        AdManager.getInstance(this).showInterstitialIn(this, new StartActivityAction(this, target), AdManager.mainClickCount);
    }
}
