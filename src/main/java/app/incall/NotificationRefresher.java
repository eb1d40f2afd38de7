/*
 * Runnable that either refreshes the incoming-call notification or closes the activity, chosen by
 * the service's isRunning flag.
 */
package app.incall;

import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_InComingCallAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service.CRTCPN237_237_NotiIncomeSer;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

public class NotificationRefresher implements Runnable {

    public final CRTCPN237_237_InComingCallAct activity;

    public NotificationRefresher(CRTCPN237_237_InComingCallAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // While the service runs, the accept view is shown and the stored notification is reposted
        // under id 99, replacing the one with that id; otherwise the task is finished and removed.
        if (CRTCPN237_237_NotiIncomeSer.isRunning) {
            CRTCPN237_237_NotiIncomeSer.remoteViews.setViewVisibility(R.id.accept, View.VISIBLE);
            CRTCPN237_237_NotiIncomeSer.notificationManager.notify(99, CRTCPN237_237_NotiIncomeSer.notification);
        } else
            activity.finishAndRemoveTask();
    }
}
