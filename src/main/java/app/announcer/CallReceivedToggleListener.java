/*
 * Persists the checked state of a switch as the boolean preference announceWhenCallReceived,
 * writing through the editor field held on the announcer activity and committing synchronously.
 */
package app.announcer;

import android.widget.CompoundButton;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;

/**
 * Listener for enabling/disabling announcement when a call is received.
 */
public class CallReceivedToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CRTCPN237_237_AnnouncerAct announcer;

    public CallReceivedToggleListener(CRTCPN237_237_AnnouncerAct announcer) {
        this.announcer = announcer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // A fresh editor is taken from the activity's preferences and stored back in its
            // shared editor field, which the other announcer listeners also overwrite; the two
            // branches differ only in the stored value.
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("announceWhenCallReceived", true);
        } else {
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("announceWhenCallReceived", false);
        }
        this.announcer.editor.commit();
    }

}
