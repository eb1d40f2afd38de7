/*
 * Robolectric tests of how AdManager places its own promos when no network ad is served. Each test
 * starts from PromoConfig.load, which resets AdManager's static fields, fills them from a config
 * entry and returns that entry's APP_SETTINGS, so expected colours can be read from it. Posted
 * work only runs once idle() drains the main looper, so every check on a started activity or a
 * filled slot comes after it. calls counts callback runs and is an instance field, so it starts at
 * zero in each test.
 */
package ads.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.personal.adsdk.CustomIntAds_Activity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad.CRTCPN237_237_KeyboardAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Paced interstitials, the native promo card, ads off, the dial pad's banner slot. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private JSONObject settings;
    private int calls;
    private final AdCallback counting = () -> calls++;

    @Before
    public void setUp() throws Exception {
        // PKG selects the main app's entry. adsOffHidesTheSlotsAndGoesStraightOn loads another
        // entry, which resets AdManager again.
        settings = PromoConfig.load(PromoConfig.PKG);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Config colours are stored without the leading hash, so it is added before parsing; a
     * malformed value makes parseColor throw IllegalArgumentException.
     */
    private static int color(String hex) {
        return Color.parseColor("#" + hex);
    }

    /**
     * With every = mainClickCount, calls 0, every, 2*every and so on open the custom promo, and
     * the rest start nothing. For example, every = 3 gives promos on calls 0 and 3 of six. On a
     * promo call the callback has not run yet when the activity starts, and in both branches calls
     * must reach call + 1 by the end. At a count of zero the loop makes no calls.
     */
    @Test
    public void pacedInterstitialOpensTheCustomPromoEveryIthCallAndRunsTheCallbackOnce() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        int every = AdManager.mainClickCount;
        for (int call = 0; call < 2 * every; call++) {
            AdManager.getInstance(caller).showInterstitialIn(caller, counting, every);
            idle();
            Intent next = shadowOf(caller).getNextStartedActivity();
            if (call % every == 0) {
                assertEquals(CustomIntAds_Activity.class.getName(), next.getComponent().getClassName());
                assertEquals("the callback waits for the promo", call, calls);
                // The expected app is picked from moreAppItems by the call number, wrapping around
                // with the list size.
                UserInfo app = AdManager.moreAppItems.get(call % AdManager.moreAppItems.size());
                assertEquals(app.packageName, ((UserInfo) next.getSerializableExtra(CustomIntAds_Activity.EXTRA_APP)).packageName);
                CustomIntAds_Activity promo = Robolectric.buildActivity(CustomIntAds_Activity.class, next).setup().get();
                // Dismissing the promo (close, then back) must finish it and let the waiting
                // callback run, which the count check after the branch depends on.
                promo.findViewById(R.id.btn_close).performClick();
                promo.onBackPressed();
                assertTrue(promo.isFinishing());
            } else {
                assertNull("call " + call + " skips", next);
            }
            assertEquals("call " + call, call + 1, calls);
        }
    }

    /**
     * Runs the native slot twice, each time on a fresh FrameLayout. With no ad fill, the slot
     * takes moreAppItems in order, item 0 and then item 1. The card's background, title,
     * description and install colours must equal the trimmed APP_SETTINGS values. Install opens a
     * store details page for an app entry, but opens packageName directly when that entry holds an
     * http link, so the config must list a store app first and a link second.
     */
    @Test
    public void nativeSlotShowsThePromoCardWithTheConfigAppAndColours() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (int n = 0; n < 2; n++) {
            FrameLayout slot = new FrameLayout(host);
            host.setContentView(slot);
            AdManager.getInstance(host).showNativeAd(host, slot, new ImageView(host), 1);
            idle(); // no fill: the next promo app takes the slot
            UserInfo app = AdManager.moreAppItems.get(n);
            View card = slot.getChildAt(0);
            TextView name = card.findViewById(R.id.tv_appname);
            TextView desc = card.findViewById(R.id.tv_desc);
            View install = card.findViewById(R.id.btn_install);
            assertEquals(View.VISIBLE, slot.getVisibility());
            assertEquals(app.description.trim(), desc.getText().toString());
            assertEquals(color(settings.getString("nativebg").trim()), ((ColorDrawable) card.findViewById(R.id.adview).getBackground()).getColor());
            assertEquals(color(settings.getString("nativetitle").trim()), name.getCurrentTextColor());
            assertEquals(color(settings.getString("nativedescription").trim()), desc.getCurrentTextColor());
            assertEquals(color(settings.getString("nativebutton").trim()), ((ColorDrawable) install.getBackground()).getColor());
            install.performClick();
            String opened = shadowOf(host).getNextStartedActivity().getDataString();
            if (n == 0) { // a store app
                // Only store apps are checked for the shown name, which PromoConfig.shownName
                // takes from the part before the slash.
                assertEquals(PromoConfig.shownName(app), name.getText().toString());
                assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, opened);
            } else { // a link: custom tab
                assertTrue(app.packageName.startsWith("http"));
                assertEquals(app.packageName, opened);
            }
        }
    }

    /**
     * The noads entry turns ads off. The dial pad hides its banner slot, a native request hides
     * the given slot, and the interstitial runs its callback at once without starting an activity,
     * so calls ends at 1.
     */
    @Test
    public void adsOffHidesTheSlotsAndGoesStraightOn() throws Exception {
        settings = PromoConfig.load("noads");
        // The dial pad is built after the reload, so it reads the off settings while it is
        // created.
        CRTCPN237_237_KeyboardAct dialPad = Robolectric.buildActivity(CRTCPN237_237_KeyboardAct.class).setup().get();
        assertEquals(View.GONE, dialPad.findViewById(R.id.native_container1).getVisibility());
        FrameLayout slot = new FrameLayout(dialPad);
        AdManager.getInstance(dialPad).showNativeAd(dialPad, slot, new ImageView(dialPad), 2);
        AdManager.getInstance(dialPad).showInterstitialIn(dialPad, counting, 0);
        idle();
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(1, calls);
        assertNull(shadowOf(dialPad).getNextStartedActivity());
    }

    /**
     * Covers both banner styles of the dial pad's slot and the view the listener chooses. Each
     * activity is built after the static fields are set, because the slot is filled while the
     * activity is created.
     */
    @Test
    public void dialPadBannerSlotRequestsTheNativeBannerOrTheBanner() {
        // nativeBanner 1: the placeholder shows and a native banner request is sent (it fails).
        CRTCPN237_237_KeyboardAct dialPad = Robolectric.buildActivity(CRTCPN237_237_KeyboardAct.class).setup().get();
        ViewGroup container = dialPad.findViewById(R.id.native_container1);
        assertEquals(View.VISIBLE, container.getChildAt(0).findViewById(R.id.ll_space).getVisibility());
        idle();
        assertEquals("fail", AdManager.bannerState);
        // nativeBanner 2: an adaptive banner is requested; with no fill the slot hides.
        AdManager.nativeBannerStyle = 2;
        // bannerState is put back from the fail left by the first request, so the second build
        // starts from the same state as the first.
        AdManager.bannerState = "show";
        dialPad = Robolectric.buildActivity(CRTCPN237_237_KeyboardAct.class).setup().get();
        container = dialPad.findViewById(R.id.native_container1);
        assertTrue(container.getChildAt(0).findViewById(R.id.banner_container) != null);
        idle();
        assertEquals(View.GONE, container.getVisibility());
        // A loaded banner puts its own view in the slot, even when a later request replaced the field.
        AdManager ads = AdManager.getInstance(dialPad);
        AdView requested = new AdView(dialPad);
        ads.bannerAd = requested;
        FrameLayout frame = new FrameLayout(dialPad);
        // The listener is built while bannerAd still holds the requested view. Replacing the field
        // afterwards shows that onAdLoaded adds the view it captured at construction.
        BannerAdListener listener = new BannerAdListener(ads, container, new FrameLayout(dialPad), frame, dialPad);
        ads.bannerAd = new AdView(dialPad);
        listener.onAdLoaded();
        assertSame(requested, frame.getChildAt(0));
    }
}
