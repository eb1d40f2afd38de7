/*
 * Checks that the location hub and the location-tools hub each open the right screen for each of
 * their buttons. Ads are switched on, so every tap goes through the interstitial path before it
 * navigates, and the test checks that navigation still happens. The AdManager fields are static,
 * so their old values are saved before each test and put back after it; otherwise this class's
 * settings would carry over into other test classes in the same run.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_LocationInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import ads.promo.AdManager;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile.CRTCPN237_237_LocationActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile.CRTCPN237_237_NumberLocActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile.CRTCPN237_237_StdCodeActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile.CRTCPN237_237_TrackMobileApplicationActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CRTCPN237_237_LocationInfoActivityTest {
    /**
     * Values seen before each test, kept so adsBack can restore them.
     */
    private int adsMaster, interstitial, customNative;

    // Ads on, so each tap goes through the interstitial, which the ads stand-in never fills.
    @Before
    public void adsOn() {
        adsMaster = AdManager.adsMasterFlag;
        interstitial = AdManager.interstitialEnabled;
        customNative = AdManager.customNativeFlag;
        AdManager.customNativeFlag = 0; // no promo app: the plain interstitial path
        AdManager.adsMasterFlag = 1;
        AdManager.interstitialEnabled = 1;
    }

    @After
    public void adsBack() {
        // Restores exactly the three fields adsOn changed, whether the test passed or failed.
        AdManager.adsMasterFlag = adsMaster;
        AdManager.customNativeFlag = customNative;
        AdManager.interstitialEnabled = interstitial;
    }

    @Test
    public void opensTheLiveWeatherAndTheLocationTools() {
        Activity hub = Robolectric.buildActivity(CRTCPN237_237_LocationInfoActivity.class).setup().get();
        // Each tap is read as its own started intent, so the second assertion does not see the
        // first screen.
        assertEquals(CRTCPN237_237_LiveWeatherActivity.class.getName(), opens(hub, R.id.liveWeather));
        assertEquals(CRTCPN237_237_TrackMobileApplicationActivity.class.getName(), opens(hub, R.id.locationTools));
    }

    @Test
    public void locationToolsHubOpensMyLocationNumberLocationAndStdCodes() {
        Activity hub = Robolectric.buildActivity(CRTCPN237_237_TrackMobileApplicationActivity.class).setup().get();
        assertEquals(CRTCPN237_237_LocationActivity.class.getName(), opens(hub, R.id.myLocation));
        assertEquals(CRTCPN237_237_NumberLocActivity.class.getName(), opens(hub, R.id.numberLocation));
        assertEquals(CRTCPN237_237_StdCodeActivity.class.getName(), opens(hub, R.id.stdCode));
    }

    /** Taps the view and returns the class of the screen that opens. */
    private static String opens(Activity hub, int id) {
        hub.findViewById(id).performClick();
        // Idling lets the interstitial callbacks run, so the next screen is started before the
        // intent is read; a tap that starts nothing would make getComponent() fail on null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }
}
