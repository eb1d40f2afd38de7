/*
 * Stores the checked state of a switch as the boolean preference sms, the setting that turns SMS
 * announcement on or off, via the announcer activity's shared editor.
 */
package app.announcer;

import android.widget.CompoundButton;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;

/**
 * Listener for enabling/disabling SMS announcement.
 */
public class SmsToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CRTCPN237_237_AnnouncerAct announcer;

    public SmsToggleListener(CRTCPN237_237_AnnouncerAct announcer) {
        this.announcer = announcer;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Each branch replaces the activity's editor field with a new one from its
            // preferences; the commit below then persists that single key.
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("sms", true);
        } else {
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("sms", false);
        }
        this.announcer.editor.commit();
    }

}
