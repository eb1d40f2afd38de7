/*
 * Robolectric tests of what the main screen does on back. The @Before sets the AdManager values
 * the splash would normally load and zeroes RatingHelper's counters, because both are static and
 * would otherwise carry over between tests; the activity is built only after that. back() presses
 * back through the dispatcher, drains the looper and returns the newest dialog, which is either
 * the star rating dialog or the exit sheet. rate() picks a star, confirms, and returns the next
 * started activity, or null when none started.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_MainActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.promo.AdManager;

/** The leaving path of the main screen (back): star dialog, the "rate" pref and the exit sheet. */
@RunWith(RobolectricTestRunner.class)
public class RatingHelperTest {
    private CRTCPN237_237_Init_MainActivity main;

    @Before
    public void configAsTheSplashSetsIt() {
        AdManager.adsMasterFlag = 1;
        AdManager.interstitialEnabled = 1;
        AdManager.mainClickCount = 2;
        AdManager.systemOverlayDialog = "0";
        AdManager.rateMode = "1";
        // With a limit of 3 the first back offers stars. exitSheetNoStaysExitClosesTheApp sets it
        // to 0, and then back goes straight to the exit sheet.
        AdManager.ratePromptLimit = "3";
        AdManager.backAdFlag = "0";
        AdManager.skipFeedbackFlag = "0";
        AdManager.feedbackEmail = "feedback@example.com";
        AdManager.exitSplashFlag = "0";
        RatingHelper.ratingPromptCount = 0;
        RatingHelper.starRating = 0;
        main = Robolectric.buildActivity(CRTCPN237_237_Init_MainActivity.class).setup().get();
    }

    private Dialog back() {
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private Intent rate(Dialog d, int star) {
        int[] stars = {R.id.img_start_1, R.id.img_start_2, R.id.img_start_3, R.id.img_start_4, R.id.img_start_5};
        d.findViewById(stars[star - 1]).performClick();
        d.findViewById(R.id.btn_rate_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. The file name is the package name plus a suffix, and its "rate"
        // key records that the user has rated.
        return main.getSharedPreferences(main.getPackageName() + "MyPrefRating", 0);
    }

    /**
     * Five stars open the store page through a market: address, store true under rate and close
     * the dialog. After that, back shows the exit sheet instead of the stars.
     */
    @Test
    public void fiveStarsOpenTheStorePageAndTheRatedUserGetsTheExitSheet() {
        Dialog d = back();
        Intent store = rate(d, 5);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(prefs().getBoolean("rate", false));
        assertFalse(d.isShowing());
        // rated: the next back no longer offers the stars but the exit sheet
        assertTrue(back().findViewById(R.id.btn_exit) != null);
    }

    /**
     * Not now leaves rate false, so the stars come back. One star sends a mail intent whose
     * address and star-count subject are percent-encoded. With skipFeedbackFlag set to 1, four
     * stars start nothing, show a thank-you toast and still record rate.
     */
    @Test
    public void oneStarMailsFeedbackNotNowAsksAgainSkipFlagThanks() {
        Dialog d = back();
        d.findViewById(R.id.btn_rate_not).performClick();
        assertFalse(d.isShowing());
        assertFalse(prefs().getBoolean("rate", true));
        Intent mail = rate(back(), 1);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback%40example.com?subject=1%20Star%20Rating", mail.getDataString());
        assertTrue(prefs().getBoolean("rate", false));
        // rate is cleared by hand so the next back offers the stars again for the skip-flag case.
        prefs().edit().putBoolean("rate", false).commit();
        AdManager.skipFeedbackFlag = "1";
        d = back();
        assertNull(rate(d, 4));
        assertEquals("Thank you for your review", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
        assertTrue(prefs().getBoolean("rate", false));
    }

    @Test
    public void withoutAnEmailAppFourStarsSayItInsteadOfCrashing() {
        // checkActivities(true) makes Robolectric refuse intents that nothing resolves, so the
        // mail intent fails as it would with no email app. The rating is still recorded and the
        // dialog is closed.
        shadowOf(main.getApplication()).checkActivities(true);
        Dialog d = back();
        assertNull(rate(d, 4));
        assertEquals("You don't have an email app installed", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("rate", false));
        assertFalse(d.isShowing());
    }

    @Test
    public void exitSheetNoStaysExitClosesTheApp() {
        AdManager.ratePromptLimit = "0";
        Dialog sheet = back();
        sheet.findViewById(R.id.no).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(main.isFinishing());
        back().findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
