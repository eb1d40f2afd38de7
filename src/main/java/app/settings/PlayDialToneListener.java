/*
 * Saves the dial pad settings toggle for playing a dial tone into the activity's preferences
 * whenever the switch changes. The stored value always equals the switch's new checked state.
 */
package app.settings;

import android.widget.CompoundButton;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_DialPadSetAct;

import utils.PreferenceUtils;

public class PlayDialToneListener implements CompoundButton.OnCheckedChangeListener {
    public final CRTCPN237_237_DialPadSetAct activity;

    public PlayDialToneListener(CRTCPN237_237_DialPadSetAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stored under the key "PlayDialTone", which any reader of this setting must use exactly.
        PreferenceUtils.putBoolean(this.activity.preferencesHelper.preferences, "PlayDialTone", isChecked);
    }
}
