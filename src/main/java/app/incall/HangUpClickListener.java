/*
 * Click handler that disconnects the current call, then closes the screen through the given
 * activity's back handling.
 */
package app.incall;

import android.os.Build;
import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_InComingCallAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service.CRTCPN237_237_InComSer;

public class HangUpClickListener implements View.OnClickListener {

    public final CRTCPN237_237_InComingCallAct activity;

    public HangUpClickListener(CRTCPN237_237_InComingCallAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same guard as the answer button: below API 23 or with currentCall null, the tap is
        // ignored and the screen stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && CRTCPN237_237_InComSer.currentCall != null) {
            CRTCPN237_237_InComSer.currentCall.disconnect();
            activity.onBackPressed();
        }
    }
}
