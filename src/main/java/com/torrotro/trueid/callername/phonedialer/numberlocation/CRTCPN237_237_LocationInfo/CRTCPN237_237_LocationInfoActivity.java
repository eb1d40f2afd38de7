/*
 * Sets up the hub's header and two rows with this activity as their single click listener. onClick
 * routes by view id to an interstitial, which then starts the chosen screen through
 * StartActivityAction.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_LocationInfo;

import android.os.Bundle;
import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile.CRTCPN237_237_TrackMobileApplicationActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import ads.promo.AdManager;
import app.onboarding.StartActivityAction;
import base.BaseActivity;
import ui.binding.SettingRowBinding;

/** Location info hub: opens the live weather and the location tools after an interstitial. */
public class CRTCPN237_237_LocationInfoActivity extends BaseActivity implements View.OnClickListener {
    public SettingRowBinding header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_location_info);
        header = setHeader(SettingRowBinding.bind(findViewById(R.id.header)), "Location info", "Weather and location tools", this);
        findViewById(R.id.liveWeather).setOnClickListener(this);
        findViewById(R.id.locationTools).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both rows pass AdManager.mainClickCount; only the target class differs.
        if (v.getId() == R.id.liveWeather) {
            AdManager.getInstance(this).showInterstitialIn(this, new StartActivityAction(this, CRTCPN237_237_LiveWeatherActivity.class), AdManager.mainClickCount);
        } else if (v.getId() == R.id.locationTools) {
            AdManager.getInstance(this).showInterstitialIn(this, new StartActivityAction(this, CRTCPN237_237_TrackMobileApplicationActivity.class), AdManager.mainClickCount);
        } else {
            onBackPressed();
        }
    }
}
