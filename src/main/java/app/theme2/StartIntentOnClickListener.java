/*
 * Dialog button handler that starts a prebuilt intent from the theme screen. The intent is fixed
 * at construction, so each instance always launches the same target.
 */
package app.theme2;

import android.content.DialogInterface;
import android.content.Intent;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_SetThemeAct;

public class StartIntentOnClickListener implements DialogInterface.OnClickListener {

    public final CRTCPN237_237_SetThemeAct activity;
    public final Intent intent;

    public StartIntentOnClickListener(CRTCPN237_237_SetThemeAct activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(intent);
    }
}
