/*
 * Runs a one-second polling loop on the call service's handler while the current call is set up.
 * Each tick shows the call state and caller name in the ongoing-call notification and on the
 * in-call screen when either is showing. Polling stops once the call becomes active or
 * disconnected. On becoming active with afterCallMode 1, it also closes the call screen and starts
 * a separate timer task on a new UI handler.
 */
package callcontrol;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.telecom.Call;
import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_CallIncomingAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service.CRTCPN237_237_InComSer;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service.CRTCPN237_237_NotiIncomeSer;

import java.util.Random;

import app.calltimer.CallUtils;
import data.ThemeOptions;

public class CallTimerTask implements Runnable {

    public final CRTCPN237_237_InComSer service;

    @Override
    @SuppressLint("WrongConstant")
    public void run() {
        // The next tick is queued before any work, so the loop keeps going each second until
        // removeCallbacksAndMessages(null) clears this pending post.
        service.handler.postDelayed(this, 1000L);
        String caller;
        // For a non-conference call, the scheme-specific part of the handle is the text after the
        // URI scheme, for example the number in a tel: URI. That text is looked up as a contact
        // name.
        if (CallUtils.isConferenceCall(CRTCPN237_237_InComSer.currentCall)) caller = "Conference";
        else
            caller = CallUtils.lookupContactName(CRTCPN237_237_InComSer.currentCall.getDetails().getHandle().getSchemeSpecificPart(), service.context);
        if (CRTCPN237_237_NotiIncomeSer.isRunning) {
            CRTCPN237_237_NotiIncomeSer.remoteViews.setTextViewText(R.id.time, CallUtils.stateToString(CRTCPN237_237_InComSer.currentCall.getState()));
            CRTCPN237_237_NotiIncomeSer.remoteViews.setTextViewText(R.id.callname, caller);
            // Re-posting under the same id 99 updates the existing notification instead of adding
            // a new one.
            CRTCPN237_237_NotiIncomeSer.notificationManager.notify(99, CRTCPN237_237_NotiIncomeSer.notification);
        }

        if (CRTCPN237_237_CallIncomingAct.isShowing) {
            CRTCPN237_237_CallIncomingAct.binding.statusText.setText(CallUtils.stateToString(CRTCPN237_237_InComSer.currentCall.getState()));
        }

        if (CRTCPN237_237_InComSer.currentCall.getState() == Call.STATE_ACTIVE) {
            // This removes every pending message on the service handler, including the post queued
            // above, so this tick is the last one.
            service.handler.removeCallbacksAndMessages(null);
            if (service.afterCallMode == 1) {
                service.callScreen.closeScreen(service.context);
                if (CallUtils.uiHandler != null)
                    CallUtils.uiHandler.removeCallbacksAndMessages(null);


                // Any earlier UI handler's queue is cleared first, so only one after-call timer
                // runs at a time.
                CallUtils.uiHandler = new Handler();
                // nextInt(4) yields 0 to 3, so ThemeOptions.choices must hold at least four
                // entries.
                CallUtils.uiHandler.post(new app.calltimer.CallTimerTask(service.context, ThemeOptions.choices.get(new Random().nextInt(4))));
            }

            if (CRTCPN237_237_CallIncomingAct.isShowing) {
                CRTCPN237_237_CallIncomingAct.binding.statusText.setVisibility(View.VISIBLE);
            }
        } else if (CRTCPN237_237_InComSer.currentCall.getState() == Call.STATE_DISCONNECTED) {
            service.handler.removeCallbacksAndMessages(null);
        }
    }

    public CallTimerTask(CRTCPN237_237_InComSer service) {
        this.service = service;
    }
}
