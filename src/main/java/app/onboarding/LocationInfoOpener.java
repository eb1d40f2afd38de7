/*
 * Ad callback that, when the ad step reports completion, starts the location info activity from
 * the initial main activity it holds. It does not finish that activity, so it stays on the back
 * stack beneath the new screen.
 */
package app.onboarding;

import android.content.Intent;

import ads.promo.AdCallback;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_MainActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_LocationInfo.CRTCPN237_237_LocationInfoActivity;

/**
 * Opens the location info screen once the ad callback fires.
 */
public class LocationInfoOpener implements AdCallback {

    /**
     * The same activity serves as the Intent's context and as the component that launches it.
     */
    private final CRTCPN237_237_Init_MainActivity activity;

    public LocationInfoOpener(CRTCPN237_237_Init_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(activity, CRTCPN237_237_LocationInfoActivity.class);
        activity.startActivity(intent);
    }
}
