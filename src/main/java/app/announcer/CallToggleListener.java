/*
 * Stores whether call announcement is on as the preference "call", and when turning it on also
 * sets "count" to 1. Below Android O the value is written directly. From O on, the activity's
 * hasCallPermissions is checked first, and if it fails, requestCallPermissions is invoked and
 * nothing is written.
 */
package app.announcer;

import android.os.Build;
import android.widget.CompoundButton;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

/**
 * Listener for enabling/disabling call announcement. From Oreo on, the permissions are checked first.
 */
public class CallToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CRTCPN237_237_AnnouncerAct announcer;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (!checked) {
                this.announcer.editor = this.announcer.preferences.edit();
                this.announcer.editor.putBoolean("call", false);
            } else {
                this.announcer.editor = this.announcer.preferences.edit();
                this.announcer.editor.putBoolean("call", true);
                this.announcer.editor.putInt("count", 1);
            }
        } else if (!this.announcer.hasCallPermissions()) {
            // The early return skips the commit, so the preference keeps its previous value even
            // though the switch has already toggled on screen.
            this.announcer.requestCallPermissions();
            return;
        } else if (!checked) {
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("call", false);
        } else {
            // The call label is recoloured to black only on this path, where the device is O or
            // later, permissions are granted and the switch is being enabled.
            this.announcer.binding.callLabel.setTextColor(this.announcer.getResources().getColor(R.color.crtcpn237_black));
            this.announcer.editor = this.announcer.preferences.edit();
            this.announcer.editor.putBoolean("call", true);
            this.announcer.editor.putInt("count", 1);
        }
        this.announcer.editor.commit();
    }

    public CallToggleListener(CRTCPN237_237_AnnouncerAct announcer) {
        this.announcer = announcer;
    }

}
