/*
 * Click handler on the thank-you screen that opens the start activity again from the activity it
 * holds. The thank-you activity is not finished, so pressing Back returns to it.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_StartActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_ThankyouActivity;

/**
 * Launches the start activity.
 */
public class ThankYouStartClickListener implements View.OnClickListener {

    /**
     * The thank-you activity serves as the Intent's context and as the component that launches it.
     */
    private final CRTCPN237_237_Init_ThankyouActivity activity;

    public ThankYouStartClickListener(CRTCPN237_237_Init_ThankyouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CRTCPN237_237_Init_StartActivity.class);
        activity.startActivity(intent);
    }
}
