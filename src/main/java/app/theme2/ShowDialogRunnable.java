/*
 * Runnable that shows the theme screen's dialog, so the call can be posted for later.
 * ProgressUpdateRunnable dismisses the same dialog at 100.
 */
package app.theme2;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_SetThemeAct;

public class ShowDialogRunnable implements Runnable {
    public final CRTCPN237_237_SetThemeAct activity;

    public ShowDialogRunnable(CRTCPN237_237_SetThemeAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dialog.show();
    }
}
