package app.announcer;

import android.widget.CompoundButton;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;

/**
 * Sets if announcement should occur while device is in silent mode.
 * This will set the value into the shared preferences
 */
public class SilentModeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CRTCPN237_237_AnnouncerAct announcer;

    public SilentModeToggleListener(CRTCPN237_237_AnnouncerAct announcer) {
        this.announcer = announcer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stores the switch state under "AnnouncewhileSilentMode"; the key's exact capitalisation
        // must match wherever it is read.
        if (isChecked) {
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("AnnouncewhileSilentMode", true);
        } else {
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("AnnouncewhileSilentMode", false);
        }
        // commit() writes synchronously, so the new value is stored before this method returns.
        this.announcer.editor.commit();
    }

}
