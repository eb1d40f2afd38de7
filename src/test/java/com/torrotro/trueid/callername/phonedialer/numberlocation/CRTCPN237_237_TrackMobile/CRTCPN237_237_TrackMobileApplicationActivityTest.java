package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile;

import static com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_LocationInfo.CRTCPN237_237_LocationInfoActivityTest.opens;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import ads.promo.AdManager;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CRTCPN237_237_TrackMobileApplicationActivityTest {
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
        AdManager.adsMasterFlag = adsMaster;
        AdManager.customNativeFlag = customNative;
        AdManager.interstitialEnabled = interstitial;
    }

    @Test
    public void opensMyLocationNumberLocationAndStdCodes() {
        Activity hub = Robolectric.buildActivity(CRTCPN237_237_TrackMobileApplicationActivity.class).setup().get();
        assertEquals(CRTCPN237_237_LocationActivity.class.getName(), opens(hub, R.id.myLocation));
        assertEquals(CRTCPN237_237_NumberLocActivity.class.getName(), opens(hub, R.id.numberLocation));
        assertEquals(CRTCPN237_237_StdCodeActivity.class.getName(), opens(hub, R.id.stdCode));
    }
}
