/*
 * Handles call-control broadcasts by action name and acts on the shared current call in
 * CRTCPN237_237_InComSer. "end_current_call" first closes whichever call screen matches the call's
 * state and then disconnects the call. "accept_current_call" answers it. "notification_click" does
 * nothing.
 */
package callcontrol;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.Call;
import android.telecom.VideoProfile;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_CallIncomingAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_InComingCallAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service.CRTCPN237_237_InComSer;

public class CallActionReceiver extends BroadcastReceiver {
    /**
     * The context argument is neither stored nor used; the receiver gets a Context again in each
     * onReceive.
     */
    public CallActionReceiver(Context context) {

    }

    /**
     * Each receiver instance creates its own screen objects and uses them only to call closeScreen
     * with the broadcast's context.
     */
    public CRTCPN237_237_CallIncomingAct ongoingCallScreen= new CRTCPN237_237_CallIncomingAct();
    public CRTCPN237_237_InComingCallAct ringingScreen= new CRTCPN237_237_InComingCallAct();



    @Override
    public void onReceive(Context context, Intent intent) {

        // Any action string other than the three cases falls through the switch with no effect.
        String action=intent.getAction();
        switch (action) {
            case "notification_click":
                break;


            case "end_current_call":

                if(CRTCPN237_237_InComSer.currentCall!=null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    // A call that is not ringing closes ongoingCallScreen, and a ringing call
                    // closes ringingScreen.
                    if(CRTCPN237_237_InComSer.currentCall.getState()!=Call.STATE_RINGING){
                        ongoingCallScreen.closeScreen(context);
                    }else {
                        ringingScreen.closeScreen(context);
                    }
                }

                // The screen is closed before the call is disconnected. On API levels below M,
                // neither the close nor the disconnect runs.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    Call currentCall = CRTCPN237_237_InComSer.currentCall;
                    if (currentCall != null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                        currentCall.disconnect();
                    }
                }
                break;

            case "accept_current_call":
                // Accepts as an audio-only call.
                if(CRTCPN237_237_InComSer.currentCall!=null && Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
                    CRTCPN237_237_InComSer.currentCall.answer(VideoProfile.STATE_AUDIO_ONLY);
                break;
        }
    }
}
