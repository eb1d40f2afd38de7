/*
 * Click handler that answers the current call as audio only, then closes the screen through the
 * given activity's back handling.
 */
package app.incall;

import android.os.Build;
import android.telecom.VideoProfile;
import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_InComingCallAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service.CRTCPN237_237_InComSer;

public class AnswerClickListener implements View.OnClickListener {

    public final CRTCPN237_237_InComingCallAct activity;

    public AnswerClickListener(CRTCPN237_237_InComingCallAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing below API 23 or when currentCall is null, so a tap with no call in progress
        // leaves the screen open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && CRTCPN237_237_InComSer.currentCall != null) {
            CRTCPN237_237_InComSer.currentCall.answer(VideoProfile.STATE_AUDIO_ONLY);
            activity.onBackPressed();
        }
    }
}
