/*
 * Pushes one progress value to the theme screen's progress bar, on a scale whose maximum is 100.
 * Reaching that maximum also dismisses the activity's dialog.
 */
package app.theme2;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_SetThemeAct;

public class ProgressUpdateRunnable implements Runnable {

    public final CRTCPN237_237_SetThemeAct activity;
    public final int progress;

    public ProgressUpdateRunnable(CRTCPN237_237_SetThemeAct activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run() {
        activity.progressBar.setProgress(progress, 100.0d);
        // Only exactly 100 closes the dialog, so a value of 99 leaves it open.
        if (progress == 100) {
            activity.dialog.dismiss();
        }
    }
}
