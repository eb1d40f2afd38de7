/*
 * Ad callback that opens the number location screen once the ad flow reports completion, starting
 * it from the main activity given at construction.
 */
package app.location;

import android.content.Intent;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile.CRTCPN237_237_NumberLocActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile.CRTCPN237_237_TrackMobileApplicationActivity;

import ads.promo.AdCallback;

public class LaunchNumberLocActivityCallback implements AdCallback {

    /**
     * Serves both as the context for the explicit Intent and as the activity that starts it.
     */
    public final CRTCPN237_237_TrackMobileApplicationActivity activity;

    public LaunchNumberLocActivityCallback(CRTCPN237_237_TrackMobileApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(
                this.activity,
                CRTCPN237_237_NumberLocActivity.class
        );
        activity.startActivity(intent);
    }
}
