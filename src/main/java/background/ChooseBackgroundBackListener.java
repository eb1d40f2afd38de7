/*
 * Click handler that passes any click on the view it is attached to on to the held
 * background-choosing activity's onBackPressed, so the tap acts like the system back button.
 */
package background;

import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_ChooseBg.CRTCPN237_237_CchoooseBackgroundActivity;

public class ChooseBackgroundBackListener implements View.OnClickListener {

    public final CRTCPN237_237_CchoooseBackgroundActivity activity;

    public ChooseBackgroundBackListener(final CRTCPN237_237_CchoooseBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
