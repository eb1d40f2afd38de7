/*
 * Click handler that leaves the intro at once. Unlike IntroNavListener it ignores the page and the
 * button text: it asks AdManager for an interstitial and calls openNextScreen from the callback.
 */
package app.onboarding;

import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_IntroActivity;

import ads.promo.AdCallback;
import ads.promo.AdManager;

public class StartIntroListener implements View.OnClickListener {
    public final CRTCPN237_237_Init_IntroActivity activity;

    public StartIntroListener(CRTCPN237_237_Init_IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance(activity).showInterstitialIn(activity, new AdCallback() {
            @Override
            public void onComplete() {
                activity.openNextScreen();
            }
        }, AdManager.mainClickCount);
    }
}
