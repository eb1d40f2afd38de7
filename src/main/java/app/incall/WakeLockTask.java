/*
 * Background task that turns the screen on and holds a full wake lock for about ten seconds.
 * Exceptions from getting or holding the lock come back as the task result, with null meaning
 * success.
 */
package app.incall;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_InComingCallAct;

public class WakeLockTask extends AsyncTask<Void, Void, Exception> {

    public final CRTCPN237_237_InComingCallAct activity;

    public WakeLockTask(CRTCPN237_237_InComingCallAct activity) {
        this.activity = activity;
    }

    @Override
    public Exception doInBackground(Void... arg0) {
        try {

            PowerManager.WakeLock wakeLock = ((PowerManager) (activity
                    .getSystemService(Context.POWER_SERVICE))).newWakeLock(
                    (PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "Loneworker - FULL WAKE LOCK");
            wakeLock.acquire();
            try {
                // 5 * 2000 ms is 10,000 ms; an interrupt only cuts the wait short and the lock is
                // still released.
                Thread.sleep(5 * 2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            wakeLock.release();

        } catch (Exception e) {
            return e;
        }

        return null;
    }
}
