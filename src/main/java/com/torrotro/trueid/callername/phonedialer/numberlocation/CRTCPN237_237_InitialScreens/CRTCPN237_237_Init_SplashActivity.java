/*
 * Runs the ADS_SplashActivity config fetch with a NextScreenCallback while a ten-second countdown
 * plays, and whichever path calls openNextScreen first decides the hand-off. If the screen is
 * paused, the callback defers itself by setting nextScreenPending, and onResume replays it, so no
 * screen is started from the background. onResume and onPause keep screenResumed in step. The
 * opened flag inside the callback stops later calls from starting a second screen.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.personal.adsdk.ADS_SplashActivity;

import ads.promo.SplashCallback;
import app.onboarding.SplashCountdownTimer;
import ui.binding.ActivityInitSplashBinding;

/**
 * The launcher. Runs the splash flow of ADS_SplashActivity (config, gates, location, VPN, splash
 * ad) and then opens the privacy screen on the first run; afterwards the onboarding goes on where it
 * stopped (CRTCPN237_237_InitFlow), ending at the start screen.
 */
public class CRTCPN237_237_Init_SplashActivity extends ADS_SplashActivity {
    /** How long the on-screen countdown runs before the continue button shows. */
    public static final long COUNTDOWN_MS = 10000L;

    public ActivityInitSplashBinding binding;
    public long secondsLeft;
    public NextScreenCallback nextScreenCallback;
    public SplashCountdownTimer screenCountdown;
    /** Set when the hand-off came while the screen was not resumed; it runs on the next resume. */
    public boolean nextScreenPending;
    public boolean screenResumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInitSplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        nextScreenCallback = new NextScreenCallback();
        // The continue button shares the callback given to the config fetch, so a tap and the
        // fetch finishing cannot both open a screen.
        binding.continueButton.setOnClickListener(v -> nextScreenCallback.openNextScreen());
        screenCountdown = new SplashCountdownTimer(this, COUNTDOWN_MS, 1000);
        screenCountdown.start();
        fetchServerConfig(this, getAppVersionCode(), nextScreenCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        screenResumed = true;
        // Cleared before the call; openNextScreen sets it again only when the screen is not
        // resumed, and here it just became resumed.
        if (nextScreenPending) {
            nextScreenPending = false;
            nextScreenCallback.openNextScreen();
        }
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause, so a callback arriving during the pause is deferred
        // instead of run.
        screenResumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the countdown stops ticking into a destroyed activity.
        screenCountdown.cancel();
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    public int getAppVersionCode() {
        try {
            // versionCode is the deprecated int form. If the package is not found,
            // fetchServerConfig receives 0.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The splash hand-off. Opens the next screen once, however many paths (timer, ad, retry) call it. */
    public class NextScreenCallback implements SplashCallback {
        public boolean opened;

        @Override
        public void openNextScreen() {
            // A finishing activity is ignored outright, not deferred for a later resume.
            if (opened || isFinishing()) {
                return;
            }
            if (!screenResumed) {
                nextScreenPending = true;
                return;
            }
            opened = true;
            // The pref defaults to true, so a fresh install always sees the privacy screen first.
            // Later launches continue from the PRIVACY step instead.
            if (CRTCPN237_237_InitFlow.getPrefs(CRTCPN237_237_Init_SplashActivity.this).getBoolean("IsFirstTimePrivacy", true)) {
                startActivity(new Intent(CRTCPN237_237_Init_SplashActivity.this, CRTCPN237_237_Init_PrivacyPolicyActivity.class));
                // Finishing drops the splash from the back stack, so back from the privacy screen
                // does not return here.
                finish();
            } else {
                CRTCPN237_237_InitFlow.openAfter(CRTCPN237_237_Init_SplashActivity.this, CRTCPN237_237_InitFlow.PRIVACY);
            }
        }
    }
}
