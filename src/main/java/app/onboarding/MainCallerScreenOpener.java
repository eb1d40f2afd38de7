/*
 * Ad callback that, when the ad step reports completion, starts the main caller screen activity
 * from the initial main activity it holds. It does not finish that activity, so it stays on the
 * back stack beneath the new screen.
 */
package app.onboarding;

import android.content.Intent;

import ads.promo.AdCallback;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_MainCallerScrAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_MainActivity;

/**
 * Opens the main caller screen once the ad callback fires.
 */
public class MainCallerScreenOpener implements AdCallback {

    /**
     * The same activity serves as the Intent's context and as the component that launches it.
     */
    private final CRTCPN237_237_Init_MainActivity activity;

    public MainCallerScreenOpener(CRTCPN237_237_Init_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(activity, CRTCPN237_237_MainCallerScrAct.class);
        activity.startActivity(intent);
    }
}
