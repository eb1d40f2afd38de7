/*
 * Binds the start and exit buttons to their listeners, each given this activity. The screen is
 * reached from the hub's back path, and nothing else happens here.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.onboarding.ThankYouExitClickListener;
import app.onboarding.ThankYouStartClickListener;
import ui.binding.ActivityInitThankyouBinding;

/** After leaving the main screen: start again, or exit the app. */
public class CRTCPN237_237_Init_ThankyouActivity extends AppCompatActivity {
    public ActivityInitThankyouBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInitThankyouBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnStart.setOnClickListener(new ThankYouStartClickListener(this));
        binding.btnExit.setOnClickListener(new ThankYouExitClickListener(this));
    }
}
