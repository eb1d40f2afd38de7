/*
 * Inflates the privacy layout and hands the agree button and the policy link to their own
 * listeners, each built with this activity. The activity keeps no state beyond the binding.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.onboarding.PrivacyAgreeClickListener;
import app.onboarding.PrivacyPolicyLinkClickListener;
import ui.binding.ActivityInitPrivacyBinding;

/** First-run privacy screen: the agree box and button, and the link to the policy. */
public class CRTCPN237_237_Init_PrivacyPolicyActivity extends AppCompatActivity {
    public ActivityInitPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInitPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnAgree.setOnClickListener(new PrivacyAgreeClickListener(this));
        binding.privacyPolicyLink.setOnClickListener(new PrivacyPolicyLinkClickListener(this));
    }
}
