package ads.promo;

import com.personal.adsdk.CustomIntAds_Activity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import org.json.JSONObject;
import standin.StandInServer;

/**
 * Test helper: fills AdManager from an entry of the stand-in's config (stubs/standin/data/config.json,
 * "{base}" = the stand-in's /config/, "extends" merged as the stand-in serves it) the way the
 * splash does: parseAppList on Advertise_List, the ad switches and the native colours of
 * APP_SETTINGS; on a fresh AdManager instance, so each test starts from the same state.
 */
public final class PromoConfig {
    public static final String PKG = "com.torrotro.trueid.callername.phonedialer.numberlocation";

    private PromoConfig() {
    }

    /** Returns the APP_SETTINGS of the entry. */
    public static JSONObject load(String entry) throws Exception {
        StandInServer.start();
        String text = new String(Files.readAllBytes(new File(StandInServer.DATA, "config.json").toPath()), StandardCharsets.UTF_8);
        JSONObject data = new JSONObject(text.replace("{base}", StandInServer.httpsBase + "config/"));
        JSONObject answer = data.getJSONObject(entry);
        JSONObject settings = answer.getJSONObject("APP_SETTINGS");
        if (answer.has("extends")) {
            JSONObject own = settings;
            answer = data.getJSONObject(answer.getString("extends"));
            settings = answer.getJSONObject("APP_SETTINGS");
            for (Iterator<String> keys = own.keys(); keys.hasNext(); ) {
                String key = keys.next();
                settings.put(key, own.get(key));
            }
        }
        AdManager.instance = null;
        AdManager.appIndex = 0;
        AdManager.interstitialState = AdManager.nativeState = AdManager.bannerState = "show";
        CustomIntAds_Activity.adCallback = null;
        AdManager.getInstance(null).parseAppList(answer.getJSONArray("Advertise_List"));
        AdManager.adsMasterFlag = number(settings, "app_adShowStatus");
        AdManager.interstitialEnabled = number(settings, "interstitial");
        AdManager.backInterstitialEnabled = number(settings, "interstitialBack");
        AdManager.customNativeFlag = number(settings, "customAds");
        AdManager.inInterstitialFlag = number(settings, "blankintercustomIn");
        AdManager.backInterstitialFlag = number(settings, "blankintercustomOut");
        AdManager.nativeEnabled = number(settings, "native");
        AdManager.nativeBannerStyle = number(settings, "nativeBanner");
        AdManager.bottomNativeFlag = number(settings, "nativespacebox");
        AdManager.bannerFlag = number(settings, "bannerspacebox");
        AdManager.dialogBeforeAdShow = number(settings, "app_dialogBeforeAdShow");
        AdManager.mainClickCount = number(settings, "app_mainClickCntSwAd");
        AdManager.spaceCardColor = settings.getString("nativespaceboxColor").trim();
        AdManager.adCardColor = settings.getString("nativebg").trim();
        AdManager.headlineColor = settings.getString("nativetitle").trim();
        AdManager.bodyColor = settings.getString("nativedescription").trim();
        AdManager.adButtonColor = settings.getString("nativebutton").trim();
        return settings;
    }

    private static int number(JSONObject settings, String key) throws Exception {
        return Integer.parseInt(settings.getString(key).trim());
    }

    /** The name a promo shows for a store app: the text before "/" of app_name. */
    public static String shownName(UserInfo app) {
        return app.name.split("/")[0].trim();
    }
}
