/*
 * Sends a click on the dial pad settings screen's back control to the activity's own back
 * handling.
 */
package app.settings;

import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_DialPadSetAct;

public class BackClickListener implements View.OnClickListener {
    public final CRTCPN237_237_DialPadSetAct activity;

    public BackClickListener(CRTCPN237_237_DialPadSetAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegating to onBackPressed gives the button the same behaviour as the system back
        // action.
        this.activity.onBackPressed();
    }
}
