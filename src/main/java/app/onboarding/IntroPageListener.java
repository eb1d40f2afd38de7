/*
 * Keeps the intro activity's currentPage equal to the ViewPager's selected page and relabels the
 * next button. Index 3 shows "Start", which IntroNavListener treats as the last step, and any
 * other index shows "Next".
 */
package app.onboarding;

import androidx.viewpager.widget.ViewPager;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_IntroActivity;

public class IntroPageListener implements ViewPager.OnPageChangeListener {
    public final CRTCPN237_237_Init_IntroActivity activity;

    public IntroPageListener(CRTCPN237_237_Init_IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int pos) {
        activity.currentPage = pos;
        // Pages count from 0, so index 3 is the fourth page; swiping back from it restores "Next".
        if (pos == 3) {
            activity.binding.btnNext.setText("Start");
        } else {
            activity.binding.btnNext.setText("Next");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
