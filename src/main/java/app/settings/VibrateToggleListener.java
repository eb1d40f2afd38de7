/*
 * Saves the dial pad settings toggle for vibrating on key presses into the activity's preferences
 * on each change of the switch.
 */
package app.settings;

import android.widget.CompoundButton;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_DialPadSetAct;

import utils.PreferenceUtils;

public class VibrateToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final CRTCPN237_237_DialPadSetAct activity;

    public VibrateToggleListener(CRTCPN237_237_DialPadSetAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The key string "PlayDialVIBRASTE" is stored exactly as written, so code that reads this
        // setting must use the same spelling.
        PreferenceUtils.putBoolean(this.activity.preferencesHelper.preferences, "PlayDialVIBRASTE", isChecked);
    }
}
