/*
 * Dial pad settings screen. onCreate inflates the binding, opens the shared dial pad preferences
 * and sets a header whose back listener receives this activity. It then loads both switches from
 * the stored values and attaches listeners that also receive this activity, so they reach the
 * switches and preferences through the public fields.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting;

import android.os.Bundle;

import app.settings.BackClickListener;
import app.settings.PlayDialToneListener;
import app.settings.VibrateToggleListener;
import base.BaseActivity;
import data.PreferencesHelper;
import ui.binding.DialPadSettingsBinding;

/**
 * Dial pad settings: speak dialled digits (PlayDialTone) and vibrate (PlayDialVIBRASTE), kept in
 * the dial pad's own preferences file.
 */
public class CRTCPN237_237_DialPadSetAct extends BaseActivity {
    public DialPadSettingsBinding binding;
    public PreferencesHelper preferencesHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialPadSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferencesHelper = new PreferencesHelper(this);

        setHeader(binding.header, "Dial pad settings", "Dialpad", new BackClickListener(this));

        // The switches show the stored values (the dial pad speaks digits unless told not to)
        // before their listeners are set, so showing them writes nothing.
        binding.dialToneSwitch.setChecked(preferencesHelper.preferences.getBoolean("PlayDialTone", true));
        // The vibrate key is read with a default of false, so vibration stays off until something
        // stores true.
        binding.vibrateSwitch.setChecked(preferencesHelper.preferences.getBoolean("PlayDialVIBRASTE", false));
        binding.dialToneSwitch.setOnCheckedChangeListener(new PlayDialToneListener(this));
        binding.vibrateSwitch.setOnCheckedChangeListener(new VibrateToggleListener(this));
    }
}
