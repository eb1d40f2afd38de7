/*
 * Hub of the location tools. Each of the three buttons calls AdManager.showInterstitialIn with
 * this activity, a callback object and AdManager.mainClickCount. The target screen is opened by
 * that callback, not by the click handler itself, so every launch goes through AdManager. The back
 * button follows the system back path.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import ads.promo.AdManager;
import app.location.LaunchLocationActivityCallback;
import app.location.LaunchNumberLocActivityCallback;
import app.onboarding.StartActivityAction;

/** Hub of the location tools: my location, number location and the STD codes, each after an interstitial. */
public class CRTCPN237_237_TrackMobileApplicationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_track_mobile);

        findViewById(R.id.myLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LaunchLocationActivityCallback is built with this activity; opening the location
                // screen is left to it once AdManager is done.
                AdManager.getInstance(CRTCPN237_237_TrackMobileApplicationActivity.this).showInterstitialIn(CRTCPN237_237_TrackMobileApplicationActivity.this,
                        new LaunchLocationActivityCallback(CRTCPN237_237_TrackMobileApplicationActivity.this), AdManager.mainClickCount);
            }
        });
        findViewById(R.id.numberLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the other buttons, with LaunchNumberLocActivityCallback as the
                // callback.
                AdManager.getInstance(CRTCPN237_237_TrackMobileApplicationActivity.this).showInterstitialIn(CRTCPN237_237_TrackMobileApplicationActivity.this,
                        new LaunchNumberLocActivityCallback(CRTCPN237_237_TrackMobileApplicationActivity.this), AdManager.mainClickCount);
            }
        });
        findViewById(R.id.stdCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other two, this button uses the general StartActivityAction, with the
                // target class passed in.
                AdManager.getInstance(CRTCPN237_237_TrackMobileApplicationActivity.this).showInterstitialIn(CRTCPN237_237_TrackMobileApplicationActivity.this,
                        new StartActivityAction(CRTCPN237_237_TrackMobileApplicationActivity.this, CRTCPN237_237_StdCodeActivity.class), AdManager.mainClickCount);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling onBackPressed lets the on-screen button behave exactly like the system
                // back key.
                onBackPressed();
            }
        });
    }
}
