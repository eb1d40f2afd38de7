/*
 * Click handler for a back control on the live call screen; a click calls onBackPressed on the
 * held activity, like the system back action.
 */
package app.theme2;

import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_LiveCallAct;

public class LiveCallBackListener implements View.OnClickListener {
    public final CRTCPN237_237_LiveCallAct activity;

    public LiveCallBackListener(CRTCPN237_237_LiveCallAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
