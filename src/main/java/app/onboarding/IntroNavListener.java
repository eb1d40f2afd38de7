/*
 * Drives the intro screen's next button. When the button reads "Start", it asks AdManager for an
 * interstitial and opens the next screen from that callback. Otherwise it moves the activity's
 * ViewPager forward one page.
 */
package app.onboarding;

import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_IntroActivity;

import ads.promo.AdCallback;
import ads.promo.AdManager;

public class IntroNavListener implements View.OnClickListener {
    public final CRTCPN237_237_Init_IntroActivity activity;

    public IntroNavListener(CRTCPN237_237_Init_IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.binding.btnNext.getText().toString()
                .trim();
        // The check is case-insensitive on trimmed text, so the "Start" label that
        // IntroPageListener sets on page index 3 selects the finishing path.
        if (text.equalsIgnoreCase("Start")) {
            AdManager.getInstance(activity).showInterstitialIn(activity, new AdCallback() {
                @Override
                public void onComplete() {
                    activity.openNextScreen();
                }
            }, AdManager.mainClickCount);
        } else {
            // currentPage is raised before setCurrentItem. The page listener then writes the
            // selected index back, which keeps the two in step.
            activity.currentPage++;
            activity.binding.viewPager.setCurrentItem(activity.currentPage);
        }
    }
}
