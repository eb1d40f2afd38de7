/*
 * Countdown timer bound to the splash activity, writing straight into the activity's secondsLeft
 * field and its binding. Each tick shows the remaining whole seconds and keeps the continue button
 * hidden. On finish it sets the count to zero, hides the text and reveals the button.
 */
package app.onboarding;

import android.os.CountDownTimer;
import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_SplashActivity;

import util.StringUtils;

/**
 * Shows the remaining seconds on the splash screen and reveals the continue view when done.
 */
public class SplashCountdownTimer extends CountDownTimer {

    private final CRTCPN237_237_Init_SplashActivity activity;

    public SplashCountdownTimer(CRTCPN237_237_Init_SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Zero is written here because onTick never reports the final instant, so secondsLeft
        // would otherwise stay at 1.
        this.activity.secondsLeft = 0L;
        this.activity.binding.countdownText.setText("0");
        this.activity.binding.countdownText.setVisibility(View.INVISIBLE);
        this.activity.binding.continueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up by adding 1. At 4500 ms left this gives 4 + 1 = 5, and at 999 ms it gives 1,
        // so the text never shows 0 before onFinish.
        this.activity.secondsLeft = (millisUntilFinished / 1000) + 1;
        this.activity.binding.countdownText.setText(StringUtils.newBuilder("").append(this.activity.secondsLeft).toString());
        // The button is hidden again on every tick, so it cannot stay visible before onFinish even
        // if something else showed it.
        this.activity.binding.continueButton.setVisibility(View.INVISIBLE);
    }
}
