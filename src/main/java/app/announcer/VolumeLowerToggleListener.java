/*
 * Records the switch's checked state as the boolean preference allowVolumeLower, committed
 * synchronously through the announcer activity's shared editor field.
 */
package app.announcer;

import android.widget.CompoundButton;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;

/**
 * Listener for allowing volume of announcements to be lowered.
 */
public class VolumeLowerToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CRTCPN237_237_AnnouncerAct announcer;

    public VolumeLowerToggleListener(CRTCPN237_237_AnnouncerAct announcer) {
        this.announcer = announcer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("allowVolumeLower", true);
        } else {
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("allowVolumeLower", false);
        }
        // commit runs on the calling thread, which for a checked-change callback is the UI thread,
        // and blocks until the write finishes.
        this.announcer.editor.commit();
    }

}
