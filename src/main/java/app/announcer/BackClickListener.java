/*
 * Forwards a view click to the announcer activity's onBackPressed, so a back button in the layout
 * behaves like the system back key.
 */
package app.announcer;

import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;

/**
 * Listener for going back from the announcer screen.
 */
public class BackClickListener implements View.OnClickListener {

    public final CRTCPN237_237_AnnouncerAct announcer;

    public BackClickListener(CRTCPN237_237_AnnouncerAct announcer) {
        this.announcer = announcer;
    }

    @Override
    public void onClick(View view) {
        this.announcer.onBackPressed();
    }

}
