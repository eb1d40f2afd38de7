/*
 * Handles the ring-vibrate switch on the manager settings screen. With permission to write system
 * settings, it stores the choice in the app's own preferences and in the system setting of the
 * same name. Without that permission, it asks for it and leaves both stores unchanged.
 */
package app.settings;

import app.onboarding.PermissionUtils;

import android.provider.Settings;
import android.widget.CompoundButton;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_ManagerAct;

public class RingVibrateListener implements CompoundButton.OnCheckedChangeListener {
    public final CRTCPN237_237_ManagerAct activity;

    public RingVibrateListener(CRTCPN237_237_ManagerAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writing system settings needs the user-granted write-settings permission, so both stores
        // are written only once it is held.
        if (Settings.System.canWrite(this.activity)) {
            this.activity.editor.putBoolean("vibrate_when_ringing", isChecked);
            // commit writes synchronously, so the app value is saved before the system value is
            // changed.
            this.activity.editor.commit();
            // The system value follows the new state: checked writes 1 and unchecked writes 0.
            if (isChecked) {
                Settings.System.putInt(this.activity.getApplicationContext().getContentResolver(), "vibrate_when_ringing", 1);
            } else {
                Settings.System.putInt(this.activity.getApplicationContext().getContentResolver(), "vibrate_when_ringing", 0);
            }
        } else {
            // Request code 1001 lets the activity match the result of the permission screen; the
            // switch itself keeps its new position here.
            PermissionUtils.requestWriteSettingsPermission(this.activity, 1001);
        }
    }
}
