/*
 * Offers one button that runs RatingHelper's flow in its open mode (false) with the main hub as
 * target, passing this activity for both of the first two arguments.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.onboarding.RatingHelper;
import ui.binding.ActivityInitStartBinding;

/** Start opens the main screen through the rating flow's open path (prompt or interstitial first). */
public class CRTCPN237_237_Init_StartActivity extends AppCompatActivity {
    public ActivityInitStartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInitStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnStart.setOnClickListener(v -> RatingHelper.showRatingFlow(this, this, false, CRTCPN237_237_Init_MainActivity.class));
    }
}
