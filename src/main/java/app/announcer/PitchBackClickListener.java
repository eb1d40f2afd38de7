/*
 * Forwards a view click to the pitch screen's onBackPressed, so a back control in that layout
 * closes the screen the same way as the system back key.
 */
package app.announcer;

import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_PitchAct;

/**
 * Listener for closing the pitch selection screen.
 */
public class PitchBackClickListener implements View.OnClickListener {

    public final CRTCPN237_237_PitchAct pitchScreen;

    public PitchBackClickListener(CRTCPN237_237_PitchAct pitchScreen) {
        this.pitchScreen = pitchScreen;
    }

    @Override
    public void onClick(View view) {
        this.pitchScreen.onBackPressed();
    }

}
