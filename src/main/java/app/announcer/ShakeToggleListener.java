/*
 * Saves the checked state of a switch as the boolean preference shake_device, committing it at
 * once through the editor field shared on the announcer activity.
 */
package app.announcer;

import android.widget.CompoundButton;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;

/**
 * Listener for enabling/disabling shaking device.
 */
public class ShakeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CRTCPN237_237_AnnouncerAct announcer;

    public ShakeToggleListener(CRTCPN237_237_AnnouncerAct announcer) {
        this.announcer = announcer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("shake_device", true);
        } else {
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("shake_device", false);
        }
        // commit writes synchronously before returning, so code that reads shake_device right
        // after the toggle sees the new value.
        this.announcer.editor.commit();
    }

}
