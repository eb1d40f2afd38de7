/*
 * Counts each visit to the skip screen in the shared prefs. On continue it shows an interstitial;
 * when that completes, it hands on through CRTCPN237_237_InitFlow from the SKIP step.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.promo.AdManager;
import ui.binding.ActivityInitSkipBinding;

/** Shown once (IsSkipCount 0); continue shows an interstitial and goes on: premium, then start. */
public class CRTCPN237_237_Init_SkipActivity extends AppCompatActivity {
    public ActivityInitSkipBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInitSkipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SharedPreferences prefs = CRTCPN237_237_InitFlow.getPrefs(this);
        // Read then increment: the first visit stores 1 and the second stores 2, so a zero count
        // means the screen was never created.
        prefs.edit().putInt("IsSkipCount", prefs.getInt("IsSkipCount", 0) + 1).apply();
        binding.btnContinue.setOnClickListener(v -> AdManager.getInstance(this).showInterstitialIn(this,
                () -> CRTCPN237_237_InitFlow.openAfter(this, CRTCPN237_237_InitFlow.SKIP), AdManager.mainClickCount));
    }
}
