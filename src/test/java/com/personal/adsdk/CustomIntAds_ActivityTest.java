/*
 * Robolectric test of the dial pad's contacts button when the custom interstitial is on.
 * PromoConfig.load must run before the dial pad is built, because it sets the static AdManager
 * fields the click reads. The click starts CustomIntAds_Activity for the first promo app instead
 * of the contacts screen. Only closing the promo starts the contacts activity and finishes the
 * dial pad.
 */
package com.personal.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.promo.AdManager;
import ads.promo.PromoConfig;
import ads.promo.UserInfo;
import android.content.Intent;
import android.widget.TextView;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad.CRTCPN237_237_ContactAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad.CRTCPN237_237_KeyboardAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The dial pad's contacts button through the custom interstitial and back. */
@RunWith(RobolectricTestRunner.class)
public class CustomIntAds_ActivityTest {

    @Test
    public void closingTheCustomInterstitialReturnsToTheCaller() throws Exception {
        PromoConfig.load(PromoConfig.PKG);
        CRTCPN237_237_KeyboardAct dialPad = Robolectric.buildActivity(CRTCPN237_237_KeyboardAct.class).setup().get();
        dialPad.findViewById(R.id.conttt).performClick();
        Intent shown = shadowOf(dialPad).getNextStartedActivity();
        assertEquals(CustomIntAds_Activity.class.getName(), shown.getComponent().getClassName());
        UserInfo app = AdManager.moreAppItems.get(0);
        CustomIntAds_Activity promo = Robolectric.buildActivity(CustomIntAds_Activity.class, shown).setup().get();
        assertEquals(PromoConfig.shownName(app), ((TextView) promo.findViewById(R.id.tv_appname)).getText().toString());
        assertEquals(app.description.trim(), ((TextView) promo.findViewById(R.id.tv_desc)).getText().toString());
        // Downloads are shown as the count followed by a space and a plus sign.
        assertEquals(app.downloads + " +", ((TextView) promo.findViewById(R.id.tv_download)).getText().toString());

        // Install opens the store page from the promo itself and leaves the dial pad running, so
        // the contacts step has not happened yet.
        promo.findViewById(R.id.btn_install).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName,
                shadowOf(promo).getNextStartedActivity().getDataString());
        assertTrue(!dialPad.isFinishing());

        promo.findViewById(R.id.btn_close).performClick();
        assertTrue(promo.isFinishing());
        assertEquals(CRTCPN237_237_ContactAct.class.getName(), shadowOf(dialPad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialPad.isFinishing());
    }
}
