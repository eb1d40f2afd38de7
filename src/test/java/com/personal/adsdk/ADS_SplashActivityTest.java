/*
 * Robolectric tests of the launcher's start-up gates and of how the fetched config steers it.
 * standIn starts StandInServer, gives the installed package a signature because the config request
 * carries a hash of it, and clears three AdManager flags. launch picks which server entry answers
 * and stores the gate settings in the ad_pref preferences before building the splash. Most runs
 * end on the privacy policy screen, and runUntil waits for that because the request completes
 * asynchronously.
 */
package com.personal.adsdk;

import static com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_SplashActivityTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_PrivacyPolicyActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_SplashActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;
import java.time.Duration;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ads.promo.AdManager;
import standin.ConfigHandler;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ADS_SplashActivityTest {
    private static final String PRIVACY = CRTCPN237_237_Init_PrivacyPolicyActivity.class.getName();
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    /**
     * Captured at construction, so tests that unset the active network can put the original one
     * back.
     */
    private final NetworkInfo online = cm.getActiveNetworkInfo();

    @Before
    public void standIn() throws Exception {
        StandInServer.start();
        // installed apps are signed: the config request sends the certificate's hash
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("5374616e64496e")};
        // The static fields are cleared; launch supplies the gate values through preferences
        // instead.
        AdManager.needInternet = 0;
        AdManager.developerDialog = 0;
        AdManager.adsMasterFlag = 0;
    }

    @After
    public void servePackage() {
        // Clearing entry keeps one test's chosen answer from reaching the next test.
        ConfigHandler.entry = null;
    }

    /** Starts the launcher with the stand-in serving entry and the gate settings a previous run stored. */
    private CRTCPN237_237_Init_SplashActivity launch(String entry, int needInternet, int developerDialog) {
        ConfigHandler.entry = entry;
        app.getSharedPreferences("ad_pref", 0).edit().putInt("app_needInternet", needInternet)
                .putInt("developerDialog", developerDialog).commit();
        return Robolectric.buildActivity(CRTCPN237_237_Init_SplashActivity.class,
                new Intent(app, CRTCPN237_237_Init_SplashActivity.class)).setup().get();
    }

    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents give their class name; implicit ones give action and data separated by
        // a space, with missing data printed as "null".
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName()
                : next.getAction() + " " + next.getDataString();
    }

    private static void clickRetry(Dialog dialog) {
        dialog.findViewById(R.id.retry_buttton).performClick();
        // The looper is drained after the click so that work queued by the retry handler has run
        // before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With developerDialog 1, enabled developer options make retry open the development settings
     * and finish the splash. With them off but the active network carrying a VPN transport, retry
     * starts nothing and the splash still finishes.
     */
    @Test
    public void developerOptionsAndVpnNetworkBlockTheStart() {
        // the app reads this Global key through Settings.Secure (Android forwards it; Robolectric keeps them apart)
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        CRTCPN237_237_Init_SplashActivity splash = launch(null, 0, 1);
        clickRetry(ShadowDialog.getLatestDialog());
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS + " null", next(splash));
        assertTrue(splash.isFinishing());

        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
        splash = launch(null, 0, 1);
        clickRetry(ShadowDialog.getLatestDialog());
        assertNull(next(splash));
        assertTrue(splash.isFinishing());
    }

    /**
     * Offline with app_needInternet 1, retry opens the system settings screen. When that screen
     * returns with the network back, the dialog closes and a single fetch leads to the privacy
     * screen.
     */
    @Test
    public void offlineRetryDialogFetchesOnceBackFromSettings() throws Exception {
        shadowOf(cm).setActiveNetworkInfo(null);
        CRTCPN237_237_Init_SplashActivity splash = launch(null, 1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickRetry(dialog);
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals("android.settings.SETTINGS", settings.getAction());

        shadowOf(cm).setActiveNetworkInfo(online);
        // RESULT_CANCELED shows that returning from settings is enough; the network is restored
        // just before.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertFalse(dialog.isShowing());
        runUntil(splash::isFinishing);
        assertEquals(PRIVACY, next(splash));
    }

    /**
     * The unknown entry makes the request fail, and the connection is dropped meanwhile, so the
     * dialog offers settings. After going online and switching to the normal entry, retry fetches,
     * the splash reaches the privacy screen and adsMasterFlag becomes 1. A second launch with the
     * unknown entry then goes straight on without a dialog.
     */
    @Test
    public void failedConfigRequestShowsRetryOfflineAndGoesOnOnline() throws Exception {
        CRTCPN237_237_Init_SplashActivity splash = launch("unknown", 1, 0);
        shadowOf(cm).setActiveNetworkInfo(null); // the connection drops while the request runs
        // runUntil polls because the dialog appears only after the request has failed.
        runUntil(() -> splash.dialog != null);
        clickRetry(splash.dialog);
        assertEquals("android.settings.SETTINGS null", next(splash));
        shadowOf(cm).setActiveNetworkInfo(online);
        ConfigHandler.entry = null;
        clickRetry(splash.dialog);
        runUntil(splash::isFinishing);
        assertEquals(PRIVACY, next(splash));
        assertEquals(1, AdManager.adsMasterFlag);

        CRTCPN237_237_Init_SplashActivity again = launch("unknown", 1, 0);
        runUntil(again::isFinishing);
        assertEquals(PRIVACY, next(again));
    }

    /**
     * Three entries whose answer the splash cannot use must each still end on the privacy screen
     * when needInternet is 0; the entry name labels the failing case.
     */
    @Test
    public void unreadableOrIncompleteConfigGoesOnAsAFailedRequest() throws Exception {
        for (String entry : new String[] {"undecryptable", "noadmob", "noadunits"}) {
            CRTCPN237_237_Init_SplashActivity splash = launch(entry, 0, 0);
            runUntil(splash::isFinishing);
            assertEquals(entry, PRIVACY, next(splash));
        }
    }

    /**
     * The update entry shows a dialog whose button opens the app's store page over https, and the
     * splash stays open afterwards, even after 30 simulated seconds. The redirect entry's button
     * opens a market: address for another package.
     */
    @Test
    public void updateAndRedirectDialogsOpenTheStorePage() throws Exception {
        CRTCPN237_237_Init_SplashActivity splash = launch("update", 0, 0);
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=" + app.getPackageName(), next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(splash.isFinishing());

        // no browser: the store app takes the market: address
        shadowOf(app).checkActivities(true);
        Uri market = Uri.parse("market://details?id=com.example.newapp");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // With checkActivities on, an intent needs a registered match to start, so the store app
        // is registered for the market: intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), store);
        Dialog update = ShadowDialog.getLatestDialog();
        CRTCPN237_237_Init_SplashActivity redirect = launch("redirect", 0, 0);
        // The update dialog is kept so the wait can tell when the redirect launch shows a newer
        // one.
        runUntil(() -> ShadowDialog.getLatestDialog() != update);
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertEquals("android.intent.action.VIEW " + market, next(redirect));
    }

    /**
     * Reads the splash's VPN state through its callback. The looper is drained so the answer
     * arrives before the array is read, and false is returned if only failure is called.
     */
    private static boolean vpnConnected(ADS_SplashActivity splash) {
        boolean[] connected = new boolean[1];
        splash.checkVpnConnected(new Callback<Boolean>() {
            @Override
            public void success(Boolean response) {
                connected[0] = response;
            }

            @Override
            public void failure(VpnException e) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return connected[0];
    }

    /**
     * Four launches. The default entry reports country in and matches. vpn-nogeo and vpn-nostate
     * match through the device locale's country and start no service. The vpn entry does not
     * match, so a VPN to us, gb or de connects and VPNService is started. Removing the service's
     * task disconnects it.
     */
    @Test
    public void locationRoutingMatchedGoesOnUnmatchedConnectsTheVpn() throws Exception {
        CRTCPN237_237_Init_SplashActivity splash = launch(null, 0, 0);
        runUntil(splash::isFinishing);
        assertEquals(PRIVACY, next(splash));
        assertEquals("in", splash.country);
        assertTrue(AdManager.isLocationMatched);
        assertFalse(vpnConnected(splash));

        // no geo answer: the device locale's country (US) is in the list
        splash = launch("vpn-nogeo", 0, 0);
        runUntil(splash::isFinishing);
        assertTrue(AdManager.isLocationMatched);
        assertFalse(vpnConnected(splash));
        assertNull(shadowOf(app).getNextStartedService());

        // no state or city given: no geo lookup, the locale's country decides
        splash = launch("vpn-nostate", 0, 0);
        runUntil(splash::isFinishing);
        assertTrue(AdManager.isLocationMatched);
        assertFalse(vpnConnected(splash));

        splash = launch("vpn", 0, 0);
        runUntil(splash::isFinishing);
        assertEquals(PRIVACY, next(splash));
        assertFalse(AdManager.isLocationMatched);
        assertTrue(vpnConnected(splash));
        assertTrue(Arrays.asList("us", "gb", "de").contains(AdManager.vpnSelectCountry));
        assertEquals(VPNService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Calling onTaskRemoved on a freshly created service instance turns the connection off, as
        // the next check shows.
        Robolectric.buildService(VPNService.class).create().get().onTaskRemoved(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vpnConnected(splash));
    }
}
