/*
 * Keeps the announcer switches in step with the "SpeakCallerName" preferences. showStoredValues
 * fills the switches first, and only then are the listener objects attached. The call permission
 * result and the return from the notification listener settings both come back here. If permission
 * is refused, or access is not granted, the switch returns to the stored value or to off. One
 * editor is kept open for the activity's lifetime.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_Service.CRTCPN237_237_NotiSErABCC;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import app.announcer.BackClickListener;
import app.announcer.CallReceivedToggleListener;
import app.announcer.CallToggleListener;
import app.announcer.NotificationAccessListener;
import app.announcer.OpenSettingsClickListener;
import app.announcer.ShakeToggleListener;
import app.announcer.SilentModeToggleListener;
import app.announcer.SmsToggleListener;
import app.announcer.VibrationModeToggleListener;
import app.announcer.VolumeLowerToggleListener;
import app.onboarding.PermissionUtils;
import base.BaseActivity;
import ui.binding.AnnouncerBinding;

/**
 * Announcer settings: the switches of the caller-name and message announcements, stored in the
 * "SpeakCallerName" preferences that the announcer services read. Turning the call announcement
 * on asks for the phone permissions; reading message notifications asks for notification access.
 */
public class CRTCPN237_237_AnnouncerAct extends BaseActivity {
    /**
     * Request codes that onRequestPermissionsResult and onActivityResult match to tell their
     * results apart.
     */
    public static final int CALL_PERMISSION_REQUEST = 201;
    public static final int NOTIFICATION_ACCESS_REQUEST = 444;

    public AnnouncerBinding binding;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /**
     * onActivityResult acts on a NOTIFICATION_ACCESS_REQUEST result only while this is true, then
     * clears it.
     */
    public boolean notificationAccessRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AnnouncerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferences = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        editor = preferences.edit();

        // Unlike the other announcer screens, the header's back action goes through
        // BackClickListener.
        setHeader(binding.header, "Caller name announcer", "Announcer", new BackClickListener(this));

        // The switches show the stored values, with the defaults the services use, before the
        // listeners are set, so showing them writes nothing.
        showStoredValues();

        binding.callSwitch.setOnCheckedChangeListener(new CallToggleListener(this));
        binding.callReceivedSwitch.setOnCheckedChangeListener(new CallReceivedToggleListener(this));
        binding.shakeSwitch.setOnCheckedChangeListener(new ShakeToggleListener(this));
        binding.silentSwitch.setOnCheckedChangeListener(new SilentModeToggleListener(this));
        binding.vibrationSwitch.setOnCheckedChangeListener(new VibrationModeToggleListener(this));
        binding.volumeLowerSwitch.setOnCheckedChangeListener(new VolumeLowerToggleListener(this));
        binding.smsSwitch.setOnCheckedChangeListener(new SmsToggleListener(this));
        binding.smsContentSwitch.setOnCheckedChangeListener(new NotificationAccessListener(this));
        binding.settingsButton.setOnClickListener(new OpenSettingsClickListener(this));
    }

    public void showStoredValues() {
        // The call announcement defaults to on, the same default used when a refused permission
        // resets the switch.
        boolean call = preferences.getBoolean("call", true);
        binding.callSwitch.setChecked(call);
        // The label is turned black only when the announcement is on and the phone permissions are
        // held. Otherwise it keeps the colour from the layout.
        if (call && hasCallPermissions()) {
            binding.callLabel.setTextColor(getResources().getColor(R.color.crtcpn237_black));
        }
        binding.callReceivedSwitch.setChecked(preferences.getBoolean("announceWhenCallReceived", false));
        binding.shakeSwitch.setChecked(preferences.getBoolean("shake_device", true));
        binding.silentSwitch.setChecked(preferences.getBoolean("AnnouncewhileSilentMode", false));
        binding.vibrationSwitch.setChecked(preferences.getBoolean("AnnouncewhileVibrationMode", false));
        binding.volumeLowerSwitch.setChecked(preferences.getBoolean("allowVolumeLower", true));
        binding.smsSwitch.setChecked(preferences.getBoolean("sms", false));
        boolean smsContent = preferences.getBoolean("smsContent", false);
        binding.smsContentSwitch.setChecked(smsContent);
        // The detail switch can be used only while message reading is on. Its checked state is not
        // set here.
        binding.smsDetailSwitch.setEnabled(smsContent);
    }

    public boolean hasCallPermissions() {
        return PermissionUtils.hasCallPermissions(this);
    }

    public void requestCallPermissions() {
        PermissionUtils.requestCallPermissions(this, CALL_PERMISSION_REQUEST);
    }

    // True when the message listener is among the enabled notification listeners.
    public boolean hasNotificationAccess() {
        // The setting lists the enabled listeners as flattened component names. Access counts as
        // granted when this app's message listener appears in it. A missing setting (null) counts
        // as no access.
        String listeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(new ComponentName(this, CRTCPN237_237_NotiSErABCC.class).flattenToString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_PERMISSION_REQUEST) {
            // Permission is checked again rather than read from grantResults, so a partial grant
            // counts as refused.
            if (hasCallPermissions()) {
                // Granted: store what the switch shows now.
                new CallToggleListener(this).onCheckedChanged(binding.callSwitch, binding.callSwitch.isChecked());
            } else {
                // Refused: the switch goes back to the stored value without asking again.
                binding.callSwitch.setOnCheckedChangeListener(null);
                binding.callSwitch.setChecked(preferences.getBoolean("call", true));
                // The listener is re-attached so later taps again go through CallToggleListener.
                binding.callSwitch.setOnCheckedChangeListener(new CallToggleListener(this));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NOTIFICATION_ACCESS_REQUEST && notificationAccessRequested) {
            // The flag is cleared before the check, so a later result with the same code is
            // ignored unless access is requested again.
            notificationAccessRequested = false;
            // Back from the listener settings without granting access: reading stays off.
            if (!hasNotificationAccess()) {
                // The listener is still attached, so turning the switch off here fires
                // NotificationAccessListener as if the user had done it.
                binding.smsContentSwitch.setChecked(false);
            }
        }
    }
}
