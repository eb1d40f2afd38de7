/*
 * Drives the onboarding screens under Robolectric: each test opens a screen from an explicit
 * intent, taps a view, runs the main looper and reads which activity was started next. The route
 * depends on two kinds of shared state, the static AdManager flags and the app's shared
 * preferences, so tests set both before a screen is opened. The setup method resets every flag
 * before each test because static fields would otherwise carry one test's values into the next.
 * agree() is the common step that gets past the privacy screen, and click() turns the started
 * intent into a short screen name.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.promo.AdManager;
import app.onboarding.RatingHelper;

@RunWith(RobolectricTestRunner.class)
public class OnboardingFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each test starts from all four screens off and changes only what
     * it needs.
     */
    @Before
    public void configAsTheSplashSetsIt() {
        // ads on, interstitials on, every 2nd tap; the stand-in never fills, so each callback runs
        AdManager.adsMasterFlag = 1;
        AdManager.interstitialEnabled = 1;
        AdManager.mainClickCount = 2;
        AdManager.customNativeFlag = 0;
        AdManager.systemOverlayDialog = "0";
        AdManager.rateOnOpenFlag = "0";
        AdManager.vpnOnExitFlag = "0";
        screens("0", "0", "0", "0");
    }

    /**
     * Sets the four screen flags in the order intro, permission, skip, premium; for example, ("1",
     * "0", "0", "1") turns on only the intro and premium screens.
     */
    private static void screens(String intro, String permission, String skip, String premium) {
        AdManager.introScreenFlag = intro;
        AdManager.permissionScreenFlag = permission;
        AdManager.skipScreenFlag = skip;
        AdManager.premiumScreenFlag = premium;
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and click
     * listeners are ready when this returns.
     */
    private <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(app, c)).setup().get();
    }

    /**
     * Idling the main looper lets work posted by the tap, such as the ad callbacks, finish before
     * the started intent is read; getNextStartedActivity consumes the recorded intent, and null
     * means the tap started nothing.
     */
    private static String click(Activity a, View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        // The greedy pattern drops everything up to the last "Init_", so
        // ".CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_IntroActivity" comes back as
        // "IntroActivity".
        return next == null ? null : next.getComponent().getShortClassName().replaceAll(".*Init_", "");
    }

    private SharedPreferences prefs() {
        // Opens the same file name the screens use, package name followed by the app_name string,
        // in mode 0, so tests can both read what a screen stored and seed what the next screen
        // will read.
        return app.getSharedPreferences(app.getPackageName() + app.getString(com.torrotro.trueid.callername.phonedialer.numberlocation.R.string.app_name), 0);
    }

    /**
     * Each call opens a fresh privacy screen, so preferences changed between calls change the
     * route it reports.
     */
    private String agree() {
        CRTCPN237_237_Init_PrivacyPolicyActivity a = open(CRTCPN237_237_Init_PrivacyPolicyActivity.class);
        a.binding.agreeCheckBox.setChecked(true);
        String next = click(a, a.binding.btnAgree);
        assertTrue(a.isFinishing());
        return next;
    }

    @Test
    public void privacyUntickedToastsAndStaysLinkOpensPolicy() {
        CRTCPN237_237_Init_PrivacyPolicyActivity a = open(CRTCPN237_237_Init_PrivacyPolicyActivity.class);
        assertNull(click(a, a.binding.btnAgree));
        assertEquals("Please agree with terms and condition", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The default of true comes back, so a tap with the box unticked never stored the key as
        // false.
        assertTrue(prefs().getBoolean("IsFirstTimePrivacy", true));
        AdManager.privacyPolicyLink = "https://example.com/privacy";
        a.binding.privacyPolicyLink.performClick();
        assertEquals(AdManager.privacyPolicyLink, shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyAgreedGoesOnByFlagsAndPrefs() {
        // With all four screens on, each preference or permission set below removes one screen
        // from the route. Privacy goes to Intro, then Permission once the intro is marked seen,
        // Skip once storage is granted, Premium once the skip count is 1, and Start once premium
        // is marked seen.
        screens("1", "1", "1", "1");
        assertEquals("IntroActivity", agree());
        assertFalse(prefs().getBoolean("IsFirstTimePrivacy", true));
        // commit() writes synchronously, so the next screen opened reads the new value.
        prefs().edit().putBoolean("IsFirstTimeIntro", false).commit();
        assertEquals("PermissionActivity", agree());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("SkipActivity", agree());
        prefs().edit().putInt("IsSkipCount", 1).commit();
        assertEquals("PremiummActivity", agree());
        prefs().edit().putBoolean("IsFirstTimePreminum", false).commit();
        assertEquals("StartActivity", agree());
    }

    @Test
    public void introNextAdvancesLastPageReadsStartAndStartGoesOn() {
        screens("1", "0", "0", "1");
        CRTCPN237_237_Init_IntroActivity a = open(CRTCPN237_237_Init_IntroActivity.class);
        assertEquals("Next", a.binding.btnNext.getText().toString());
        // Each of the first three taps only turns the pager, to pages 1, 2 and 3, and starts
        // nothing; the label reads "Start" only on page 3.
        for (int page = 1; page <= 3; page++) {
            assertNull(click(a, a.binding.btnNext));
            assertEquals(page, a.binding.viewPager.getCurrentItem());
            assertEquals(page == 3 ? "Start" : "Next", a.binding.btnNext.getText().toString());
        }
        // The permission and skip flags are "0", so the tap from the last page goes straight to
        // premium.
        assertEquals("PremiummActivity", click(a, a.binding.btnNext));
        assertFalse(prefs().getBoolean("IsFirstTimeIntro", true));
        assertTrue(a.isFinishing());
    }

    @Test
    public void permissionScreenToastsOnDexterErrorAndGoesOnWhenGranted() {
        CRTCPN237_237_Init_PermissionActivity a = open(CRTCPN237_237_Init_PermissionActivity.class);
        a.binding.btnAllow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap hands the request to Dexter's own activity; that intent is kept so the
        // request can be completed below.
        Intent dexter = shadowOf(a).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // a second tap while the system dialog is up: Dexter reports REQUEST_ONGOING
        assertNull(click(a, a.binding.btnAllow));
        assertEquals("Error occurred! ", ShadowToast.getTextOfLatestToast());
        // granted, write-settings access already allowed: straight on
        shadowOf(app).grantPermissions(CRTCPN237_237_Init_PermissionActivity.PERMISSIONS);
        // Running Dexter's activity from the captured intent, after the grant, finishes the
        // pending request with every permission granted.
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CRTCPN237_237_Init_StartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().getBoolean("IsFirstTimePermission", true));
        assertTrue(a.isFinishing());
        // granted, write-settings access missing: its settings screen is asked for, and on
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        a = open(CRTCPN237_237_Init_PermissionActivity.class);
        a.binding.btnAllow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The two reads consume two different recorded starts: the next screen and the
        // write-settings request.
        assertEquals(CRTCPN237_237_Init_StartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void premiumStartAndThankYouButtons() {
        CRTCPN237_237_Init_PremiummActivity p = open(CRTCPN237_237_Init_PremiummActivity.class);
        // Just opening the premium screen marks it as seen.
        assertFalse(prefs().getBoolean("IsFirstTimePreminum", true));
        assertEquals("StartActivity", click(p, p.binding.btnProceed));
        assertEquals("StartActivity", click(p, p.binding.btnContinue));
        CRTCPN237_237_Init_StartActivity s = open(CRTCPN237_237_Init_StartActivity.class);
        assertEquals("MainActivity", click(s, s.binding.btnStart));
        CRTCPN237_237_Init_ThankyouActivity t = open(CRTCPN237_237_Init_ThankyouActivity.class);
        assertEquals("StartActivity", click(t, t.binding.btnStart));
        // Start from the thank-you screen leaves that screen open; only Exit finishes it, and Exit
        // starts nothing.
        assertFalse(t.isFinishing());
        assertNull(click(t, t.binding.btnExit));
        assertTrue(t.isFinishing());
    }

    @Test
    public void mainScreenOpensBothHubs() {
        CRTCPN237_237_Init_MainActivity m = open(CRTCPN237_237_Init_MainActivity.class);
        // These screens sit in other subpackages, so shortName keeps the full short name with its
        // leading dot instead of stripping it the way click() does.
        assertEquals(".CRTCPN237_237_CallerScr.CRTCPN237_237_MainCallerScrAct",
                shortName(m, m.binding.btnCallerScreen));
        assertEquals(".CRTCPN237_237_LocationInfo.CRTCPN237_237_LocationInfoActivity",
                shortName(m, m.binding.btnLocationInfo));
    }

    @Test
    public void mainScreenAsksForOverlayAndWriteSettingsWhenConfigured() {
        AdManager.systemOverlayDialog = "1";
        CRTCPN237_237_Init_MainActivity m = open(CRTCPN237_237_Init_MainActivity.class);
        // The dialog and its buttons are read from static fields of RatingHelper, which opening
        // the main screen fills when the overlay flag is "1".
        android.app.Dialog d = RatingHelper.permissionDialog;
        assertTrue(d.isShowing());
        RatingHelper.writeSettingsButton.performClick();
        assertEquals("Permitted", RatingHelper.writeSettingsButton.getText().toString());
        RatingHelper.overlayButton.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(m).getNextStartedActivity().getAction());
        // Tapping the overlay button both opens the overlay settings screen and dismisses the
        // dialog.
        assertFalse(d.isShowing());
    }

    /**
     * Unlike click(), this does no null check: the tap must start an activity, or getComponent()
     * is called on null.
     */
    private static String shortName(Activity a, View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }
}
