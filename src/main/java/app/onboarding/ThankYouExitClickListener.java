/*
 * Exit handler for the thank-you screen. When AdManager.vpnOnExitFlag is "1", it first asks the
 * ads SDK splash class to stop its VPN. It then finishes this activity together with the
 * activities below it that share its affinity.
 */
package app.onboarding;

import android.view.View;

import ads.promo.AdManager;

import com.personal.adsdk.ADS_SplashActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_ThankyouActivity;

/**
 * Closes the app from the thank-you screen.
 */
public class ThankYouExitClickListener implements View.OnClickListener {

    private final CRTCPN237_237_Init_ThankyouActivity activity;

    public ThankYouExitClickListener(CRTCPN237_237_Init_ThankyouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AdManager.vpnOnExitFlag.equals("1")) {
            try {
                // A fresh instance is created just to call stopVpn. Any exception is ignored so
                // the exit still goes ahead.
                new ADS_SplashActivity().stopVpn();
            } catch (Exception e) {
            }
        }
        // Runs on both paths, so a failed VPN stop never blocks closing.
        this.activity.finishAffinity();
    }
}
