/*
 * Writes the switch's checked state to the boolean preference AnnouncewhileVibrationMode and
 * commits it at once, using the editor field kept on the announcer activity.
 */
package app.announcer;

import android.widget.CompoundButton;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;

/**
 * Sets if announcement should occur while device is in vibration mode.
 * This will set the value into the shared preferences
 */
public class VibrationModeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CRTCPN237_237_AnnouncerAct announcer;

    public VibrationModeToggleListener(CRTCPN237_237_AnnouncerAct announcer) {
        this.announcer = announcer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // A new editor replaces whatever the activity's editor field held, since several
            // listeners share that field. Preference keys are case-sensitive, so this exact
            // spelling must match wherever the value is read.
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("AnnouncewhileVibrationMode", true);
        } else {
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("AnnouncewhileVibrationMode", false);
        }
        this.announcer.editor.commit();
    }

}
