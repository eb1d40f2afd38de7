/*
 * Marks the premium screen as seen as soon as it is created, then gives each of its two buttons
 * its own listener, each holding this activity.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.onboarding.PremiumContinueClickListener;
import app.onboarding.PremiumProceedClickListener;
import ui.binding.ActivityInitPremiumBinding;

/** Shown once (IsFirstTimePreminum); both buttons show an interstitial and open the start screen. */
public class CRTCPN237_237_Init_PremiummActivity extends AppCompatActivity {
    public ActivityInitPremiumBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInitPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Written in onCreate, before any tap, so leaving with back still counts as seen.
        CRTCPN237_237_InitFlow.getPrefs(this).edit().putBoolean("IsFirstTimePreminum", false).apply();
        binding.btnProceed.setOnClickListener(new PremiumProceedClickListener(this));
        binding.btnContinue.setOnClickListener(new PremiumContinueClickListener(this));
    }
}
