/*
 * Launches the splash activity as the launcher would and runs the main looper until the splash
 * finishes. Then it reads the one activity the splash started. AdManager's statics are cleared
 * before each test, so the values that appear come only from the config reply. ConfigHandler.entry
 * picks which config reply the server sends. The first test follows the first-run path and then
 * the later paths, which depend on saved preferences and on that choice. The second test checks
 * that the hand-off waits for resume and fires only once, including when an interstitial countdown
 * races a failed ad.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.promo.AdManager;
import standin.ConfigHandler;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CRTCPN237_237_Init_SplashActivityTest {

    @Before
    public void standIn() throws Exception {
        StandInServer.start();
        // installed apps are signed: the config request sends the certificate's hash
        Application app = RuntimeEnvironment.getApplication();
        // The app is given a package signature. The other tests depend on it being in place before
        // any splash is built.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("5374616e64496e")};
        // Cleared so that any non-zero or non-null value seen later must have come from the config
        // reply. introScreenFlag is null so its "1" can be observed.
        AdManager.needInternet = 0;
        AdManager.developerDialog = 0;
        AdManager.launchScreen = 0;
        AdManager.introScreenFlag = null;
    }

    /**
     * Builds an explicit MAIN/LAUNCHER intent for the splash class and runs setup(), so onCreate
     * and onResume have run by return.
     */
    private static ActivityController<CRTCPN237_237_Init_SplashActivity> launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), CRTCPN237_237_Init_SplashActivity.class);
        return Robolectric.buildActivity(CRTCPN237_237_Init_SplashActivity.class, launch).setup();
    }

    /** Runs the main looper (100 ms of its clock per 20 ms) while the stand-in answers, until done (at most 60 s). */
    public static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each of at most 600 rounds moves the looper clock 100 ms, 60 s in all, and sleeps 20 ms
        // of real time, so the server thread can answer. Unlike await, it asserts nothing; callers
        // check the outcome themselves.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Consumes the next started activity and returns its class name, or null when nothing was
     * started.
     */
    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherOpensPrivacyOnFirstRunThenGoesOnWhereTheOnboardingStopped() throws Exception {
        CRTCPN237_237_Init_SplashActivity splash = launch().get();
        runUntil(splash::isFinishing);
        assertEquals(CRTCPN237_237_Init_PrivacyPolicyActivity.class.getName(), next(splash));
        // the stand-in's config reached AdManager under the names the rest of the app reads
        assertEquals(1, AdManager.launchScreen);
        assertEquals("1", AdManager.introScreenFlag);
        assertEquals(StandInServer.httpsBase + "config/privacy", AdManager.privacyPolicyLink);
        // Another 30 s of looper time must start nothing more, so the splash hands off only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(next(splash));

        // privacy agreed while the intro was off; now the config turns it on
        CRTCPN237_237_InitFlow.getPrefs(splash).edit().putBoolean("IsFirstTimePrivacy", false).commit();
        assertEquals(CRTCPN237_237_Init_IntroActivity.class.getName(), nextScreen());
        ConfigHandler.entry = "premium";
        assertEquals(CRTCPN237_237_Init_PremiummActivity.class.getName(), nextScreen());
        ConfigHandler.entry = "noscreens";
        assertEquals(CRTCPN237_237_Init_StartActivity.class.getName(), nextScreen());
    }

    /**
     * Each call builds a fresh splash. Preferences and ConfigHandler.entry carry over between
     * calls within one test.
     */
    private static String nextScreen() throws InterruptedException {
        CRTCPN237_237_Init_SplashActivity splash = launch().get();
        runUntil(splash::isFinishing);
        return next(splash);
    }

    @After
    public void servePackage() {
        // Resetting the entry makes the next test receive the default config reply.
        ConfigHandler.entry = null;
    }

    @Test
    public void handOffWaitsForResumeAndOpensOnce() throws Exception {
        ConfigHandler.entry = "noads"; // ads off: the hand-off is posted 2.5 s ahead
        ActivityController<CRTCPN237_237_Init_SplashActivity> controller = launch();
        CRTCPN237_237_Init_SplashActivity splash = controller.get();
        // A non-null handler means the hand-off has been scheduled.
        runUntil(() -> splash.handler != null);
        controller.pause(); // the user leaves during the wait
        // While the splash is paused, 30 s of looper time pass without the hand-off opening
        // anything or finishing the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(next(splash));
        assertFalse(splash.isFinishing());

        controller.resume();
        // No looper idle is needed here: resuming performs the pending hand-off at once.
        assertEquals(CRTCPN237_237_Init_PrivacyPolicyActivity.class.getName(), next(splash));

        // splash interstitial: the 1 s countdown ends first, the failed ad's callback comes later
        // and shows no promo over the next screen
        ConfigHandler.entry = "splash2";
        CRTCPN237_237_Init_SplashActivity timed = launch().get();
        // Setting interCounter to 0 makes the custom promo the one whose turn it is on this
        // launch.
        AdManager.getInstance(timed).interCounter = 0; // the custom promo's turn
        runUntil(timed::isFinishing);
        assertEquals(CRTCPN237_237_Init_PrivacyPolicyActivity.class.getName(), next(timed));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The late ad callback must start no second screen after the hand-off.
        assertNull(next(timed));
    }
}
