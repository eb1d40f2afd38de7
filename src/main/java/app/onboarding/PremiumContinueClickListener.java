/*
 * Click handler on the premium screen that sends the tap through AdManager's interstitial helper.
 * The start activity opens from the completion callback, so navigation waits until the ad step
 * reports completion. The premium activity is not finished and stays on the back stack.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import ads.promo.AdCallback;
import ads.promo.AdManager;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_PremiummActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_StartActivity;

/**
 * Shows an interstitial, then opens the start screen.
 */
public class PremiumContinueClickListener implements View.OnClickListener {

    private final CRTCPN237_237_Init_PremiummActivity activity;

    public PremiumContinueClickListener(CRTCPN237_237_Init_PremiummActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The shared static AdManager.mainClickCount is passed as the third argument. Its effect
        // on the ad step is decided inside showInterstitialIn.
        AdManager.getInstance(activity).showInterstitialIn(activity, new AdCallback() {
            @Override
            public void onComplete() {
                activity.startActivity(new Intent(activity, CRTCPN237_237_Init_StartActivity.class));
            }
        }, AdManager.mainClickCount);
    }
}
