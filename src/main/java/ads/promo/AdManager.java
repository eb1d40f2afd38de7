/*
 * Loads, caches and shows Google Mobile Ads interstitial, banner, native and native-banner ads,
 * and builds in-house cross-promotion views from app lists parsed out of JSON. Each format keeps a
 * static state string ("show", "loading", "loaded" or "fail") and a load timestamp. Preload
 * methods send a request only from "show" or "fail", or once a cached ad is older than four hours.
 * Show methods attach the cached ad, null it, reset the state to "show" and call the matching
 * preload, so one ad is shown while the next loads. With no cached ad they either request one
 * directly or fall back to custom views built from moreAppItems. Most settings are static fields
 * that other code must fill in before use, and the cached ad objects live on the single instance
 * returned by getInstance.
 */
package ads.promo;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.personal.adsdk.CustomIntAds_Activity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;
import java.util.Arrays;

/**
 * Cached ad objects are instance fields, but their state strings and load times are static. The
 * two stay consistent only while every caller uses the one object getInstance returns; a second
 * instance made through the public constructor would share the states but not the ads.
 */
public class AdManager {

    /**
     * Set only by the two interstitial load callbacks. It is nulled when showing succeeds or
     * fails, or when a load fails. showInterstitial uses null to choose the in-house path.
     */
    public InterstitialAd interstitialAd = null;
    /**
     * Holds the AdView of a pending or finished banner load until showBannerAd moves it into a
     * container and nulls it. The failure listener in preloadBannerAd nulls it only if it is still
     * the view that listener was created for.
     */
    public AdView  bannerAd = null;
    /**
     * Filled by the preload listener or the direct-load listener in showNativeAd. After
     * populateNativeAd it is set back to null, so each native ad is attached to one container
     * only.
     */
    public NativeAd  nativeAd = null;
    /**
     * Same lifecycle as nativeAd, but for the small native banner used when nativeBannerStyle is
     * not 2.
     */
    public NativeAd nativeBannerAd= null;
    /**
     * Pacing counter for showInterstitial, checked as interCounter % i == 0. It is incremented
     * only on paths that do not return early, so calls with i == 0, and calls made with no ad and
     * no in-house items, leave it unchanged. Example with i = 3: counts 0 and 3 show an ad, counts
     * 1 and 2 skip.
     */
    public int interCounter = 0;

    /**
     * Overwritten by the constructor and by every getInstance call, so it always refers to the
     * most recent caller. Glide loads in showCustomNativeView are tied to this activity rather
     * than to their own parameter.
     */
    public static Activity activity;
    public static SharedPreferences prefs;
    public static AdManager instance = null;

    /**
     * In-house apps parsed by parseAppList and handed out in rotation by nextAppItem. Callers
     * check for an empty list before calling nextAppItem.
     */
    public static List<UserInfo> moreAppItems = new ArrayList<>();
    /**
     * Cross-promotion entries built by parseMoreApps. The app's own package is left out.
     */
    public static ArrayList<ConfigHolder> moreAppsList = new ArrayList<>();
    public static ArrayList<String> stringList;
    public Dialog progressDialog;

    public static String firstConfigFlag = "0";
    public static String secondConfigFlag = "0";
    public static String thirdConfigFlag = "0";
    public static String fourthConfigFlag = "0";
    public static String fifthConfigFlag = "0";
    public static String sixthConfigFlag = "0";
    /**
     * When "1", preloadNativeAd adds NativeAdOptions with default video options and
     * preloadNativeBannerAd adds default NativeAdOptions. showNativeAd always adds video options,
     * whatever this flag is.
     */
    public static String nativeAdOptionsFlag = "0";
    public static String seventhConfigFlag = "0";
    public static String eighthConfigFlag = "0";
    public static String ninthConfigFlag = "0";
    public static String tenthConfigFlag = "0";
    public static String eleventhConfigFlag = "0";
    public static String twelfthConfigFlag = "0";
    public static String thirteenthConfigFlag = "0";
    public static String fourteenthConfigFlag = "0";
    public static String fifteenthConfigFlag = "0";
    public static String sixteenthConfigFlag = "0";
    public static String seventeenthConfigFlag = "0";

    /**
     * The load methods read only index 0 of each array. Both entries are empty until config code
     * fills them in; showNativeAd tests nativeUnitIds[0] for emptiness to decide whether AdMob
     * native is usable at all.
     */
    public static String[] splashUnitIds = {"",""};
    public static String[] interstitialUnitIds = {"",""};
    public static String[] nativeUnitIds = {"",""};
    public static String[] bannerUnitIds = {"",""};

    /**
     * A load starts only from "show" or "fail". "loading" and a fresh "loaded" make
     * loadInterstitial return without a request. The initial "show" lets the very first call load.
     */
    public static String interstitialState = "show";
    public static String nativeState = "show";
    /**
     * Shared by the AdView banner path and the native-banner path. A request on either path
     * therefore blocks a request on the other until it resolves.
     */
    public static String bannerState = "show";


    /**
     * Next position handed out by nextAppItem. It wraps to 0 once it reaches the list size.
     */
    public static int appIndex = 0;
    /**
     * Gates are tested against zero, except in preloadNativeAd, which requires exactly 1. A value
     * of 2 therefore lets showNativeAd request native ads but never preloads them.
     */
    public static int interstitialEnabled = 0;
    public static int backInterstitialEnabled = 0;
    public static int nativeEnabled = 0;
    /**
     * A value of 2 makes showBannerAd use an AdView banner. Any other non-zero value uses a native
     * banner. Only 1 lets preloadNativeBannerAd run and selects the small native banner layout.
     * Zero shows no banner ad.
     */
    public static int nativeBannerStyle = 0;
    /**
     * When 1, in-house app views may stand in for interstitials and native ads. showInterstitial
     * and showInterstitialFallback also require moreAppItems to be non-empty.
     */
    public static int customNativeFlag = 0;
    /**
     * Used only when an AdMob interstitial is loaded but the pacing counter says skip. If the flag
     * matching the entry point ("In" or "Back") is 1, showInterstitialFallback gets a chance to
     * show an in-house ad instead.
     */
    public static int inInterstitialFlag =0;
    public static int backInterstitialFlag = 0;
    /**
     * When 1, ad containers stay visible, showing the placeholder space card even when no ad
     * arrives. When 0, the show methods hide the container instead.
     */
    public static int bottomNativeFlag = 0;
    public static int bannerFlag = 0;
    public static int firstExtraFlag = 0;
    public static int secondExtraFlag = 0;
    /**
     * Master switch. With 0, the show methods hide containers and showInterstitialIn and
     * showInterstitialBack complete their callback at once. The two native preloads require
     * exactly 1, while the show methods only test against 0. preloadBannerAd does not check it.
     */
    public static int adsMasterFlag = 0;
    /**
     * When 1, showProgressThenShow shows a non-cancelable progress dialog for one second before
     * the interstitial appears, unless retryPending is set.
     */
    public static int dialogBeforeAdShow = 0;
    public static int thirdExtraFlag = 0;
    public static int fourthExtraFlag = 0;
    public static String firstSwitch = "off";
    public static String secondSwitch = "off";
    public static String thirdSwitch = "off";
    public static int firstCount = 0;
    public static int secondCount = 1;
    public static String firstText = "";
    public static String secondText = "";
    public static String thirdText = "";
    public static String fourthText = "";
    public static boolean extraEnabled = false;
    public static long extraLimit = 10L;
    /**
     * Colours are hex digits without the leading '#', which the code adds before Color.parseColor.
     * Six digits give an opaque colour, and eight give alpha first, so "00ffffff" is fully
     * transparent. A string that does not parse throws IllegalArgumentException; populateNativeAd
     * catches it, but the other binders do not.
     */
    public static String adButtonColor = "000000";
    public static String adCardColor = "00ffffff";
    public static String spaceCardColor = "00ffffff";
    public static String headlineColor = "000000";
    public static String bodyColor = "000000";
    public static String fifthText = "";
    public static String sixthText = "";
    public static String seventhText = "";
    public static int thirdCount = 0;
    public static int fourthCount = 0;
    /**
     * Set by a failed splash interstitial load and cleared 1800 ms later. While it is true,
     * showProgressThenShow skips its progress dialog.
     */
    public static boolean retryPending = false;
    /**
     * Milliseconds since the epoch of the last successful load. Zero means never loaded, which the
     * freshness checks read as stale because the elapsed time is then the whole current epoch
     * value.
     */
    public static long interstitialLoadTime = 0;
    public static long bannerLoadTime = 0;
    public static long nativeLoadTime = 0;
    public static long nativeBannerLoadTime = 0;

    /**
     * Settings from the config's APP_SETTINGS, written by the splash screen. Ints come from
     * Integer.parseInt of the config strings; String flags are "1" for on.
     */
    public static int launchScreen = 0;
    public static int needInternet = 0;
    public static int developerDialog = 0;
    /** The every-i-th interstitial pacing passed to showInterstitialIn/Back (app_mainClickCntSwAd). */
    public static int mainClickCount = 0;
    public static int vpnCompulsory = 0;
    public static int updateAppDialogStatus = 0;
    public static int redirectOtherAppStatus = 0;
    /** Seconds left on the splash countdown. */
    public static long secondsRemaining = 0;
    public static boolean isLocationMatched = false;
    public static boolean isSplashInterstitialShowing = false;
    public static String splashScreen = "0";
    public static String beforeAppOpenPreloadNative = "0";
    public static String splashScreenPreloadNative = "0";
    public static String beforeAppOpenPreloadNativeBanner = "0";
    public static String systemOverlayDialog = "0";
    public static String vpnEnable = "0";
    public static String nativeExitDialog = "0";
    public static String vpnSelectCountry = "";
    public static String vpnBaseUrl = "";
    public static String vpnCarrierId = "";
    public static String vpnFixCountry = "";
    public static String vpnFixState = "";
    public static String vpnCity = "";
    public static String vpnLocationLink = "";
    public static String privacyPolicyLink = "";
    public static String newPackageName = "";
    public static String latestVersionCode = "0";
    /**
     * Filled by other code; this class never reads it.
     */
    public static ArrayList<String> headerGifList = new ArrayList<>();

    /** Onboarding and rating flags, set by the splash screen from the config values. */
    public static String introScreenFlag = "0";
    public static String permissionScreenFlag = "0";
    public static String skipScreenFlag = "0";
    public static String premiumScreenFlag = "0";
    public static String rateOnOpenFlag = "0";
    public static String rateMode = "0";
    public static String ratePromptLimit = "0";
    public static String backAdFlag = "0";
    public static String skipFeedbackFlag = "0";
    public static String feedbackEmail = "";
    public static String exitSplashFlag = "0";
    public static String vpnOnExitFlag = "0";

    /**
     * Opens url through an intent carrying the Custom Tabs extras, built by hand. The two branches
     * differ only in whether the intent is pinned to one browser package with setPackage. Every
     * exception, including a missing handler, is printed and swallowed, so the caller gets no
     * failure signal. FLAG_ACTIVITY_NEW_TASK lets an application context start the activity.
     */
    public static void openCustomTab(Context context, String url) {
        try {
            Intent intent;
            Bundle startOptions;

            // If the named browser is installed, the intent is pinned to it. Otherwise any app
            // that handles ACTION_VIEW for the url may open it.
            if (isPackageInstalled(context, "com.android.chrome")) {
                intent = new Intent(Intent.ACTION_VIEW);
                String strColor = "#66bb6a";
                // parseColor already returns 0xff66bb6a with full alpha, so the OR changes
                // nothing. The result is never zero, so the toolbar colour below is always set.
                int color = 0xff000000 | Color.parseColor(strColor);
                startOptions = ActivityOptionsCompat.makeCustomAnimation(context, com.torrotro.trueid.callername.phonedialer.numberlocation.R.anim.sdk_slide_in_right, com.torrotro.trueid.callername.phonedialer.numberlocation.R.anim.sdk_slide_out_left).toBundle();
                // The exit animation is read by the browser when the tab closes; the entry
                // animation travels separately in startOptions.
                Bundle exitAnimation = ActivityOptionsCompat.makeCustomAnimation(context, com.torrotro.trueid.callername.phonedialer.numberlocation.R.anim.sdk_slide_in_left, com.torrotro.trueid.callername.phonedialer.numberlocation.R.anim.sdk_slide_out_right).toBundle();

                intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimation);
                // A freshly made intent never has the session extra, so this is always added.
                // Custom Tabs recognise the intent by the presence of that key, even with a null
                // binder.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle extras = new Bundle();
                    BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                {
                    Bundle toolbarExtras = new Bundle();
                    if (color != 0x00000000) {
                        toolbarExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                    }
                    intent.putExtras(toolbarExtras);
                }
                {
                    // 0 is the default share state.
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                }

                intent.setPackage("com.android.chrome");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                int color = Color.parseColor("#66bb6a") | 0xff000000;
                startOptions = ActivityOptionsCompat.makeCustomAnimation(context, com.torrotro.trueid.callername.phonedialer.numberlocation.R.anim.sdk_slide_in_right, com.torrotro.trueid.callername.phonedialer.numberlocation.R.anim.sdk_slide_out_left).toBundle();
                Bundle exitAnimation = ActivityOptionsCompat.makeCustomAnimation(context, com.torrotro.trueid.callername.phonedialer.numberlocation.R.anim.sdk_slide_in_left, com.torrotro.trueid.callername.phonedialer.numberlocation.R.anim.sdk_slide_out_right).toBundle();

                intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimation);
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle extras = new Bundle();
                    BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                {
                    Bundle toolbarExtras = new Bundle();
                    if (color != 0x00000000) {
                        toolbarExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                    }
                    intent.putExtras(toolbarExtras);
                }
                {
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                }

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
            }

            {
                // startOptions carries the slide-in entry animation built in the chosen branch.
                ContextCompat.startActivity(context, intent, startOptions);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Replaces moreAppItems with one UserInfo per array element. Every key read is required: a
     * missing or mistyped key throws JSONException, which is logged and ends the loop, leaving the
     * items parsed so far in the list.
     */
    public void parseAppList(JSONArray response) {
        try {
            if (moreAppItems != null) {
                moreAppItems.clear();
            }
            for (int j = 0; j < response.length(); j++) {
                UserInfo userInfo = new UserInfo();
                JSONObject app_info = response.getJSONObject(j);
                // The value is not kept, but a missing "ad_id" still aborts parsing. The same
                // holds for "app_AdFormat" below.
                app_info.getInt("ad_id");
                userInfo.name = app_info.getString("app_name");
                userInfo.packageName = app_info.getString("app_packageName");
                userInfo.logo = app_info.getString("app_logo");
                userInfo.banner = app_info.getString("app_banner");
                userInfo.description = app_info.getString("app_shortDecription");
                userInfo.rating = app_info.getString("app_rating");
                userInfo.downloads = app_info.getString("app_download");
                app_info.getString("app_AdFormat");
                moreAppItems.add(userInfo);

            }

        } catch (JSONException e) {
            Log.e("kp_log_1111", "onResponse: " + e.toString());
        }
    }

    /**
     * Works out a banner AdSize from the screen width in dp, scaling standard banner heights by
     * width, then clamping the height. Example: a 1080 px wide, 2400 px tall screen at density
     * 2.75 gives 392 dp by 873 dp. That falls in the last band, giving 50 × 392/320 = 61.25,
     * rounded to 61. The cap is min(90, round(873 × 0.15) = 131) = 90, so the result is
     * AdSize(392, 61).
     */
    public final AdSize getBannerSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        int adWidth;
        {
            // Width comes from the activity's display, while the height below comes from the
            // application context's resources.
            adWidth = (int) (widthPixels / density);
        }
        AdSize adSize = AdSize.BANNER;
        Context context = null;
        // Prefers the application context for resources and falls back to the activity itself.
        if (activity.getApplicationContext() != null) {
            context = activity.getApplicationContext();
        } else {
            context = activity;
        }
        Resources resources = context.getResources();
        int screenHeightDp = -1;
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    float heightPixels = displayMetrics.heightPixels;
                    {
                        // The screen height in dp. It stays -1
                        // only when resources, metrics or configuration are missing.
                        screenHeightDp = Math.round(heightPixels / displayMetrics.density);
                    }
                }
            }
        }

        // Stays -1 only in the branch where screenHeightDp is -1; otherwise one of the width bands
        // fills it in.
        int adHeight = -1;
        // Without display data, the preset size is used unchanged.
        if (screenHeightDp == -1) {
            adSize = AdSize.INVALID;
        } else {

            float dpHeight = screenHeightDp;

            int maxHeight = 90;
            // Limits the banner to 15% of the screen height and never more than 90 dp. For
            // example, a 500 dp tall screen caps it at 75.
            int heightCap = Math.min(maxHeight, Math.round(dpHeight * 0.15f));
            // Bands by width in dp: above 655 scales the 728×90 leaderboard, 633–655 uses 81,
            // 527–632 scales 468×60, 433–526 uses 68, and everything narrower scales 320×50.
            // Example: 800 dp gives 90 × 800/728 ≈ 98.9, rounded to 99, which the cap then cuts to
            // 90.
            if (adWidth > 655) {
                float widthScale = ((float) adWidth) / ((float) 728);

                {
                    int leaderboardHeight = 90;
                    adHeight = Math.round(((float) leaderboardHeight) * widthScale);
                }
            } else if (adWidth > 632) {
                int tabletHeight = (int) 81.0f;
                adHeight = Math.round(tabletHeight);
            } else if (adWidth > 526) {
                float widthScale = ((float) adWidth) / ((float) 468);

                {
                    int fullBannerHeight = 60;
                    adHeight = Math.round(((float) fullBannerHeight) * widthScale);
                }
            } else if (adWidth > 432) {
                int mediumHeight = (int) 68.0f;
                adHeight = Math.round(mediumHeight);
            } else {
                float widthScale = ((float) adWidth) / ((float) 320);

                {

                    int bannerHeight = 50;
                    adHeight = Math.round(((float) bannerHeight) * widthScale);
                }
            }

            int minHeight = 50;
            // The 50 dp floor wins over the cap, so on a 300 dp tall screen (cap 45) the height is
            // still 50.
            int height = Math.max(Math.min(adHeight, heightCap), minHeight);
            {
                adSize = new AdSize(adWidth, height);
            }
        }
        return adSize;
    }

    // INTERSTITIAL


    public void loadInterstitial(Context context) {
        // A cached ad older than four hours, or none ever loaded (load time 0), forces "fail".
        // This starts a new request even while the state reads "loaded", but not while one is loading.
        if (!isInterstitialFresh() && !interstitialState.equals("loading")) {
            Log.e("admobInt", "wasInterstitialLoadTimeLessThanNHoursAgo : " + isInterstitialFresh());
            interstitialState = "fail";
        }
        if (interstitialState.equals("show") || interstitialState.equals("fail")) {
            // The request is sent for unit index 0. The result reaches the rest of the class only
            // through interstitialState, interstitialAd and interstitialLoadTime; the caller gets
            // no callback.
            AdRequest.Builder builder = new AdRequest.Builder();
            final AdRequest adRequest = builder.build();
            Log.e("admobInt", "Send request");
            // Set before the request goes out, so a second call before the result arrives sees
            // "loading" and returns.
            interstitialState = "loading";
            InterstitialAd.load(context, interstitialUnitIds[0], adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadError) {
                    Log.e("admobInt", "load fail");
                    interstitialState = "fail";
                    interstitialAd = null;
                    Log.e("Kp_inter_load", "onAdFailedToLoad: " + loadError.getMessage());
                }
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialState = "loaded";
                    // The load time is stamped here and in loadSplashInterstitial, and read by
                    // isInterstitialFresh.
                    interstitialLoadTime = (new Date()).getTime();
                    Log.e("admobInt", "loaded");
                    interstitialAd = ad;
                    Log.e("Kp_inter_load", "onAdLoaded: Done");
                }
            });
        } else {
            Log.e("admobInt", "admobInt return");
            return;
        }

    }
    /**
     * Requests an interstitial unconditionally, even if one is loading or cached, and calls
     * adCallback exactly once with the outcome. On success the callback runs from the load
     * callback. On failure it is deferred 1800 ms on the main thread. It does not show the ad;
     * showSplashInterstitial does that afterwards.
     */
    public void loadSplashInterstitial(Context context, AdCallback adCallback) {
        Log.e("Kp_inter_load", "loadInterstitialAd");
        AdRequest.Builder builder = new AdRequest.Builder();
        final AdRequest adRequest = builder.build();
        interstitialState = "loading";
        Log.e("admobInt", "splash request");
        InterstitialAd.load(context, interstitialUnitIds[0], adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                interstitialState = "fail";
                Log.e("admobInt", "splash onAdFailedToLoad");
                // Set and then tested immediately, so failures always take the delayed path.
                // retryPending stays true for those 1800 ms, which makes showProgressThenShow skip
                // its dialog in that window.
                AdManager.retryPending = true;
                interstitialAd = null;
                Log.e("admobInt", "onAdFailedToLoad: loadInterstitialSplashAd " + loadError.getMessage());
                Log.e("admobInt", "onAdFailedToLoad next: " + retryPending);
                if (AdManager.retryPending) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adCallback != null) {
                                adCallback.onComplete();
                            }
                            retryPending = false;
                            Log.e("Kp_inter_load", "onAdFailedToLoad next: " + retryPending);
                        }
                    }, 1800L);
                } else if (adCallback != null) {
                    adCallback.onComplete();
                }

            } // onAdFailedToLoad - END

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialState = "loaded";
                interstitialLoadTime = (new Date()).getTime();
                Log.e("admobInt", "splash loaded");
                interstitialAd = ad;
                Log.e("admobInt", "onAdFailedToLoad next: " + retryPending);
                Log.e("admobInt", "onAdLoaded loadInterstitialSplashAd: Done");
                if (adCallback != null) {
                    adCallback.onComplete();
                }
            }
        });
    }

    /**
     * Styles the inflated layout from the colour fields, registers each asset view with the
     * NativeAdView, fills the views from ad, and only then replaces the container's contents with
     * the view. Any exception, such as a missing view id, an unparseable colour or absent media
     * content, is logged. Because the container is cleared only at the end, it then keeps whatever
     * it showed before.
     */
    public final void populateNativeAd(ViewGroup viewGroup, NativeAd ad, View view, int slotType) {

        try {
            Button button =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_call_to_action);
            button.setBackgroundColor(Color.parseColor("#" + adButtonColor));
            TextView textView =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.adText);
            textView.setBackgroundColor(Color.parseColor("#" + adButtonColor));

            TextView headline =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_headline);
            headline.setTextColor(Color.parseColor("#" + headlineColor));

            TextView body =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_body);
            body.setTextColor(Color.parseColor("#" + bodyColor));
            LinearLayout linearLayout = view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ll_space);
            // Layouts without the ll_space placeholder skip the space-card styling.
            if (linearLayout != null) {
                CardView cardView =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ll_space_card);
                cardView.setCardBackgroundColor(Color.parseColor("#" + spaceCardColor));
            }

            CardView adCard =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.adview_card);
            adCard.setCardBackgroundColor(Color.parseColor("#" + adCardColor));


            NativeAdView nativeAdView = view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.adview);
            nativeAdView.setVisibility(View.VISIBLE);
            nativeAdView.setHeadlineView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_headline));
            nativeAdView.setBodyView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_body));
            nativeAdView.setCallToActionView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_call_to_action));
            nativeAdView.setIconView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_app_icon));
            nativeAdView.setPriceView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_price));
            nativeAdView.setStarRatingView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_stars));
            nativeAdView.setStoreView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_store));
            nativeAdView.setAdvertiserView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_advertiser));

            // Only slotType 1 (the medium layout) binds a MediaView. For it, media content is
            // required: requireNonNull throws when it is absent, and the catch below then leaves
            // the container untouched.
            if (slotType == 1) {

                nativeAdView.setMediaView(view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_media));
                nativeAdView.getMediaView().setMediaContent(ad.getMediaContent());
                MediaContent mediaContent = ad.getMediaContent();
                Objects.requireNonNull(mediaContent);

                VideoController videoController = mediaContent.getVideoController();
                boolean hasVideo = false;

                {
                    if (videoController.hasVideoContent()) {
                        hasVideo = true;
                    }
                }


                if (hasVideo) {
                    // Registered only for video ads; the end-of-video hook is empty.
                    videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                        }
                    });
                }
            }


            ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
            if (ad.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.GONE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);

                ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
            }
            if (ad.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.GONE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);

                ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
            }
            if (ad.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                // For slotType 2 the icon image is set but its visibility is left as the layout
                // declares it.
                if (slotType != 2)
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            if (ad.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(View.GONE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);

                ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
            }
            if (ad.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(View.GONE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);

                ((TextView) nativeAdView.getStoreView()).setText(ad.getStore());
            }
            // Star rating: slotType 2 shows it only when the ad has one, slotType 3 always hides
            // it, and other slots show it whenever it is present.
            if (slotType == 2 || slotType == 3) {
                if (slotType == 2 && ad.getStarRating() != null) {
                    ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                    nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                } else {
                    nativeAdView.getStarRatingView().setVisibility(View.GONE);
                }
            } else if (ad.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (ad.getAdvertiser() != null) {
                ((TextView) nativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());

            }
            // The advertiser text is filled in but the view is hidden for every ad.
            nativeAdView.getAdvertiserView().setVisibility(View.GONE);


            // Called after every asset view is registered and filled, so the SDK tracks clicks and
            // impressions on the final views.
            nativeAdView.setNativeAd(ad);

            // Replacing all children keeps one ad per container even when it already showed a
            // placeholder or an older ad.
            viewGroup.removeAllViews();
            viewGroup.addView(view);
        } catch (Exception e) {
            Log.e("admobNative", "Populate Native: Status fail " + e);
        }


    }


    /**
     * Binds a native ad into the small native-banner layout, in the same way as populateNativeAd
     * but without a MediaView. It has no try/catch, so a missing view id or an unparseable colour
     * throws to the caller. The star rating is hidden for slotType 2 and 3 and shown for other
     * slots only when present.
     */
    public final void populateNativeBannerAd(ViewGroup viewGroup, NativeAd ad, View view, int slotType) {

        Button button =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_call_to_action);

        button.setBackgroundColor(Color.parseColor("#" + adButtonColor));
        TextView textView =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.adText);
        textView.setBackgroundColor(Color.parseColor("#" + adButtonColor));

        TextView headline =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_headline);
        headline.setTextColor(Color.parseColor("#" + headlineColor));

        TextView body =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_body);
        body.setTextColor(Color.parseColor("#" + bodyColor));
        LinearLayout linearLayout = view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ll_space);

        if (linearLayout != null) {
            CardView cardView =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ll_space_card);
            cardView.setCardBackgroundColor(Color.parseColor("#" + spaceCardColor));
        }

        CardView adCard =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.adview_card);
        adCard.setCardBackgroundColor(Color.parseColor("#" + adCardColor));


        NativeAdView nativeAdView = view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.adview);
        nativeAdView.setVisibility(View.VISIBLE);
        nativeAdView.setHeadlineView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_headline));
        nativeAdView.setBodyView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_body));
        nativeAdView.setCallToActionView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_call_to_action));
        nativeAdView.setIconView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_app_icon));
        nativeAdView.setPriceView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_price));
        nativeAdView.setStarRatingView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_stars));
        nativeAdView.setStoreView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_store));
        nativeAdView.setAdvertiserView( view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_advertiser));


        ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
        if (ad.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);

            ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.GONE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);

            ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            if (slotType != 2)
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);

            ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
        }
        if (ad.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);

            ((TextView) nativeAdView.getStoreView()).setText(ad.getStore());
        }
        if (slotType == 2 || slotType == 3) {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else if (ad.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() != null) {
            ((TextView) nativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());

        }
        nativeAdView.getAdvertiserView().setVisibility(View.GONE);


        nativeAdView.setNativeAd(ad);

        viewGroup.removeAllViews();
        viewGroup.addView(view);
    }

    /**
     * Requests a native ad into nativeAd for later display by showNativeAd. It runs only when
     * adsMasterFlag and nativeEnabled are both exactly 1, and when nativeState allows a request.
     * Success only updates fields; nothing is shown here. Failure handling lives in
     * AdmobNativeFailListener, which receives this instance.
     */
    public void preloadNativeAd(final Activity activity, final int slotType) {


        if (adsMasterFlag == 1) {
            if (nativeEnabled == 1) {


                // A stale or never-loaded ad forces "fail" so a new request goes out, unless one
                // is already in flight.
                if (!isNativeFresh() && !nativeState.equals("loading")) {
                    Log.e("admobNative_time", "wasNativeLoadTimeLessThanNHoursAgo : " + isNativeFresh());
                    nativeState = "fail";
                } else {
                    Log.e("admobNative_else", "wasNativeLoadTimeLessThanNHoursAgo : " + isNativeFresh());
                }

                if ( nativeState.equals("show") || nativeState.equals("fail")) {
                    Log.e("admobNative", "preLoadNativeAds request sent admobnativeloadingstatus  ::  " + nativeState);
                    AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, nativeUnitIds[0]);

                    NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {

                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {
                            nativeState = "loaded";
                            nativeAd = ad;
                            nativeLoadTime = (new Date()).getTime();
                            Log.e("admobNative", "preLoadNativeAds onNativeAdLoaded  admobnativeloadingstatus  ::  " + nativeState);

                        }
                    };
                    loaderBuilder.forNativeAd(loadedListener);

                    if (nativeAdOptionsFlag.equals("1")) {
                        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
                        final VideoOptions options = optionsBuilder.build();
                        loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());

                    }

                    AdmobNativeFailListener adListener = new AdmobNativeFailListener(this);
                    loaderBuilder.withAdListener(adListener);

                    AdLoader adLoader = loaderBuilder.build();
                    Log.e("admobNative_finalPre", "loading: " + " ");
                    // The state is set to "loading" before the request is sent. A second
                    // call in the meantime therefore sees "loading" and returns.
                    nativeState = "loading";
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    // Sets the global Mobile Ads request configuration, with the given test device
                    // id, before each request. Because it is global, it applies to every later
                    // request in the process, including interstitial and banner ones.
                    MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
                    final AdRequest request = requestBuilder.build();
                    adLoader.loadAd(request);

                }
            }

        }

    }

    /**
     * Requests a native ad into nativeBannerAd when adsMasterFlag and nativeBannerStyle are both
     * 1. It shares bannerState with the AdView banner path, so a pending request of either kind
     * blocks this one. Failures go to AdmobNativeBannerFailListener.
     */
    public void preloadNativeBannerAd(final Activity activity) {


        if (adsMasterFlag == 1) {
            if (nativeBannerStyle == 1) {

                if (!isNativeBannerFresh() && !bannerState.equals("loading")) {
                    Log.e("admobNativeBanner", "wasNativeBannerLoadTimeLessThanNHoursAgo : " + isNativeBannerFresh());
                    bannerState = "fail";
                }
                if (bannerState.equals("show") || bannerState.equals("fail")) {
                    Log.e("admobNativeBanner", " preLoadNativeBannerAds Native Banner request sent  " + bannerState);
                    AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, nativeUnitIds[0]);

                    NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {
                            nativeBannerAd = ad;
                            Log.e("admobNativeBanner", "loaded: " + " ");
                            bannerState = "loaded";
                            nativeBannerLoadTime = (new Date()).getTime();

                        }
                    };
                    loaderBuilder.forNativeAd(loadedListener);
                    if (nativeAdOptionsFlag.equals("1")) {

                        loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().build());

                    }




                    AdmobNativeBannerFailListener adListener = new AdmobNativeBannerFailListener(this);
                    loaderBuilder.withAdListener(adListener);
                    AdLoader adLoader = loaderBuilder.build();
                    Log.e("admobNativeBanner", "loading: " + " ");
                    // Set before loadAd so that repeated calls while the request is pending return
                    // early.
                    bannerState = "loading";
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
                    final AdRequest request = requestBuilder.build();
                    adLoader.loadAd(request);
                }
            }

        }

    }

    /**
     * Creates and loads an AdView banner into bannerAd for showBannerAd's nativeBannerStyle 2
     * path. There is no adsMasterFlag check. Unlike the other preloads, a stale load time sets
     * "fail" even while a request is pending, so a call made before any banner has loaded starts
     * another AdView and replaces bannerAd.
     */
    public void preloadBannerAd(final Activity activity) {

        if (!isBannerLoadFresh()) {
            Log.e("admobBanner-preloadBannerAds", "wasBannerLoadTimeLessThanNHoursAgo : " + isBannerLoadFresh());
            bannerState = "fail";
        }

        if (bannerState.equals("show") || bannerState.equals("fail")) {
            // Keeps a reference to this request's view so the failure listener can tell whether
            // bannerAd still points to it or has been handed out or replaced.
            final AdView requested = bannerAd = new AdView(activity);
            AdRequest.Builder builder = new AdRequest.Builder();
            final AdRequest adRequest = builder.build();
            Log.e("admobBanner-preloadBannerAds", "loading: " + " ");
            bannerState = "loading";
            bannerAd.setAdUnitId(bannerUnitIds[0]);
            // Sizing uses getBannerSize, which can return AdSize.INVALID when display data is
            // missing.
            AdSize bannerSize = getBannerSize(activity);
            bannerAd.setAdSize(bannerSize);
            bannerAd.loadAd(adRequest);
            bannerAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    Log.e("admobBanner-preloadBannerAds-onAdLoaded", "loaded: " + " ");
                    bannerState = "loaded";
                    // Only success stamps the load time; the view itself is already in bannerAd
                    // from when it was created.
                    bannerLoadTime = (new Date()).getTime();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadError) {
                    Log.e("admobBanner-preloadBannerAds-onAdFailedToLoad", "fail: " + " ");
                    // Dropping the view on failure lets showBannerAd build a new one instead of
                    // attaching a failed banner. A banner already handed to a container leaves
                    // the next preload alone.
                    if (bannerAd == requested) {
                        bannerState = "fail";
                        bannerAd = null;
                    }
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdOpened() {
                }
            });
        }
        else {
            return;
        }

    }

    /**
     * Fills viewGroup with a banner, always treated as slotType 3. With bannerFlag 1 and ads on, a
     * placeholder layout is attached first. Then nativeBannerStyle 2 uses an AdView banner and any
     * other non-zero style uses a native banner. In both cases the cached ad is used if present,
     * otherwise a direct request is made whose result is attached when it arrives. With ads or
     * styles off, the container is hidden when bannerFlag is 0.
     */
    public void showBannerAd(final Activity activity, final ViewGroup viewGroup) {
        int slotType = 3;
        final View inflateAdView = inflateAdView(activity, viewGroup, slotType);

        // The placeholder is attached before any ad exists, so the space stays reserved while the
        // ad loads.
        if (bannerFlag == 1 && adsMasterFlag == 1) {
            LinearLayout linearLayout = inflateAdView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ll_space);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);

                CardView cardView =  inflateAdView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ll_space_card);
                cardView.setCardBackgroundColor(Color.parseColor("#" + spaceCardColor));

            }
            viewGroup.removeAllViews();
            viewGroup.addView(inflateAdView);
        } else {
            if (adsMasterFlag == 0) {
                viewGroup.setVisibility(View.GONE);
            }
            LinearLayout spaceLayout = inflateAdView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ll_space);
            if (spaceLayout != null) {
                spaceLayout.setVisibility(View.GONE);
            }
        }

        // Style 0 or master switch 0 skips ads entirely and reaches the final bannerFlag check.
        if (adsMasterFlag != 0 && nativeBannerStyle != 0) {
            if (nativeBannerStyle == 2) {

                if (adsMasterFlag != 0 && nativeBannerStyle == 2) {
                    final FrameLayout frameLayout =  inflateAdView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.banner_container);
                    viewGroup.removeAllViews();
                    viewGroup.addView(inflateAdView);


                        // A cached AdView is moved into the banner_container frame and nulled. The
                        // state returns to "show" so the immediate preloadBannerAd call can start
                        // the next banner.
                        if (bannerAd != null) {
                            frameLayout.removeAllViews();
                            frameLayout.addView(bannerAd);
                            bannerAd = null;
                            Log.e("admobBanner-showBanner", "show: " + " ");
                            LinearLayout linearLayout = inflateAdView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ll_space);
                            if (linearLayout != null) {
                                linearLayout.setVisibility(View.GONE);
                            }
                            bannerState = "show";
                            preloadBannerAd(activity);
                        } else {
                            // No cached banner: a new AdView is loaded directly, and
                            // BannerAdListener receives the container, layout and frame to finish
                            // the attachment. bannerState is not changed on this path.
                            bannerAd = new AdView(activity);
                            AdRequest.Builder builder = new AdRequest.Builder();
                            final AdRequest adRequest = builder.build();
                            bannerAd.setAdUnitId(bannerUnitIds[0]);
                            AdSize bannerSize = getBannerSize(activity);
                            bannerAd.setAdSize(bannerSize);
                            bannerAd.loadAd(adRequest);
                            bannerAd.setAdListener(new BannerAdListener(this, viewGroup, inflateAdView, frameLayout, activity));
                        }


                } else {
                    inflateAdView.setVisibility(View.GONE);
                }
                return;
            } else if (nativeBannerAd != null) {
                Log.e("admobNativeBanner", "showBannerAds Native Banner already Loaded so that Showing native Banner" + slotType);

                populateNativeBannerAd(viewGroup, nativeBannerAd, inflateAdView, slotType);
                nativeBannerAd = null;
                Log.e("admobNativeBanner", "show: " + " ");
                bannerState = "show";
                preloadNativeBannerAd(activity);

            } else if (bannerState.equals("show") || bannerState.equals("fail")) {

                Log.e("admobNativeBanner", "showBannerAds Native Banner request sent  " + bannerState);
                AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, nativeUnitIds[0]);

                NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // If the activity is finishing, destroyed or being recreated when the ad
                        // arrives, the ad is destroyed instead of being attached to a dead view
                        // tree. Any older cached native banner is destroyed before it is replaced.
                        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                            NativeAd previousAd = nativeBannerAd;
                            if (previousAd != null) {
                                previousAd.destroy();
                            }
                            nativeBannerAd = ad;
                            Log.e("admobNativeBanner", "showBannerAds Native Banner onNativeAdLoaded  " + bannerState);

                            bannerState = "loaded";
                            Log.e("admobNativeBanner", " banner : Display" + slotType);
                            populateNativeBannerAd(viewGroup, nativeBannerAd, inflateAdView, slotType);
                            nativeBannerAd = null;
                            Log.e("admobNativeBanner", "show: " + " ");
                            bannerState = "show";
                            // The ad goes straight into the view and the cache is nulled. The
                            // timestamp still marks the load, so a preload made inside its
                            // four-hour window returns early unless the state is "show".
                            nativeBannerLoadTime = (new Date()).getTime();
                            preloadNativeBannerAd(activity);

                        } else {
                            ad.destroy();
                        }
                    }
                };
                loaderBuilder.forNativeAd(loadedListener);
                loaderBuilder.withAdListener(new AdmobNativeBannerFailListener(this));
                // Set before the request so concurrent calls fall into the final branch and
                // return.
                bannerState = "loading";
                loaderBuilder.build().loadAd(new AdRequest.Builder().build());
                Log.e("Aks", "Banner 1st time: Request" + slotType);


            } else {
                // Reached while a request is pending or an ad is "loaded" but not cached; the
                // placeholder, if any, stays in place.
                StringBuilder message = new StringBuilder();
                message.append("showBannerAds Native Banner returned because it is already in state of");
                message.append(bannerState);
                Log.e("admobNativeBanner", message.toString());
                return;
            }
            return;

        }
        if (bannerFlag == 0) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Fills viewGroup with a native ad in the layout chosen by slotType. It uses the cached
     * nativeAd if present, otherwise requests one and attaches it on arrival. Failing both, it may
     * show an in-house app view. The imageView argument is made visible only when native ads are
     * on but AdMob has no unit id and neither custom nor bottom placeholders are enabled.
     */
    public void showNativeAd(final Activity activity, final ViewGroup viewGroup, final ImageView imageView, final int slotType) {


        final View inflateAdView = inflateAdView(activity, viewGroup, slotType);
        // With bottomNativeFlag 1 the placeholder layout is attached at once so the slot keeps its
        // space while the ad loads.
        if (bottomNativeFlag == 1 && adsMasterFlag == 1) {
            LinearLayout linearLayout =  inflateAdView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ll_space);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);

                CardView cardView =  inflateAdView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ll_space_card);
                cardView.setCardBackgroundColor(Color.parseColor("#" + spaceCardColor));

            }
            viewGroup.removeAllViews();
            viewGroup.addView(inflateAdView);
        } else {
            if (adsMasterFlag == 0) {
                viewGroup.setVisibility(View.GONE);
            }
            LinearLayout spaceLayout = inflateAdView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ll_space);
            if (spaceLayout != null) {
                spaceLayout.setVisibility(View.GONE);
            }
        }


        // For slotType 1 this sets the container to 40% of the screen height; for other slot types
        // it does nothing.
        setAdLayoutParams(activity, viewGroup, slotType);


        if (adsMasterFlag != 0 && nativeEnabled != 0) {
            // Native is on but no AdMob unit id is configured and there is no placeholder or
            // custom fallback, so the container is hidden and the optional image is shown instead.
            if (nativeEnabled == 1 && customNativeFlag == 0 && bottomNativeFlag == 0 && nativeUnitIds[0].isEmpty()) {
                Log.e("admobNative", "showNativeAds: ");
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }


                viewGroup.setVisibility(View.GONE);


            } else if (nativeAd != null) {
                Log.e("admobNative", "shownative Native Ad already Loaded populateNativeAdView admobnativeloadingstatus  ::  " + nativeState);
                populateNativeAd(viewGroup, nativeAd, inflateAdView, slotType);
                nativeAd = null;
                Log.e("admobNative", "show: " + " ");
                nativeState = "show";
                preloadNativeAd(activity, slotType);
            } else if (nativeState.equals("show") || nativeState.equals("fail")) {
                Log.e("admobNative", "shownative request sent admobnativeloadingstatus  ::  " + nativeState);
                AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, nativeUnitIds[0]);


                NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        Log.e("admobNative ", " shownative onNativeAdLoaded");
                        // Ads arriving after the activity has gone are destroyed rather than
                        // attached. A cached ad that arrived in the meantime is destroyed before
                        // being replaced.
                        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                            NativeAd previousAd = nativeAd;
                            if (previousAd != null) {
                                previousAd.destroy();
                            }
                            nativeState = "loaded";
                            Log.e("admobNative", "preLoadNativeAds onNativeAdLoaded  admobnativeloadingstatus  ::  " + nativeState);

                            nativeLoadTime = (new Date()).getTime();
                            nativeAd = ad;
                            populateNativeAd(viewGroup, nativeAd, inflateAdView, slotType);
                            nativeAd = null;
                            Log.e("admobNative", "show: " + " ");
                            nativeState = "show";

                            preloadNativeAd(activity, slotType);

                        } else {
                            ad.destroy();
                        }
                    }
                };
                loaderBuilder.forNativeAd(loadedListener);


                // Video options are added on this path whatever nativeAdOptionsFlag holds.
                VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
                final VideoOptions options = optionsBuilder.build();
                loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(options).build());

                // Failure handling is delegated to NativeAdLoadFailListener, which is given this
                // instance, the slot type and the container.
                NativeAdLoadFailListener adListener = new NativeAdLoadFailListener(this, slotType, viewGroup);
                loaderBuilder.withAdListener(adListener);


                AdLoader adLoader = loaderBuilder.build();


                Log.e("admobNative_LoadAd", "loading:");
                // Set before loadAd so repeated calls while the request is pending reach the final
                // branch instead of sending again.
                nativeState = "loading";
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
                final AdRequest request = requestBuilder.build();

                adLoader.loadAd(request);


            } else {
                StringBuilder message = new StringBuilder();
                message.append("admobNative return admobnativeloadingstatus :: ");
                message.append(nativeState);
                Log.e("admobNative", message.toString());
                if (slotType != 3) {
                    if (customNativeFlag == 1) {
                        Log.e("admobNative", "getCustomView: " + slotType);
                        showCustomNativeView(activity, viewGroup, slotType);
                        return;
                    }
                }
                if (bottomNativeFlag == 0) {
                    viewGroup.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            Log.e("admobNative", "showNativeAds: ");
            if (bottomNativeFlag == 0) {
                viewGroup.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Shows the next in-house app from moreAppItems in a custom layout: medium for slotType 1 and
     * unknown types, small for 2. The image, name, rating, download count and description are
     * filled in, and the install button opens a web link or the store page. The container is
     * hidden when there are no items. When ads or native are off it returns after inflating
     * without attaching anything, hiding the container only if bottomNativeFlag is 0.
     */
    public final void showCustomNativeView(final Activity activity, final ViewGroup viewGroup, int slotType) {


        if (moreAppItems.size() == 0) {
            viewGroup.setVisibility(View.GONE);
            return;
        }
        // The rotation index advances even if the gates below then stop the view from being shown.
        final UserInfo app = nextAppItem();
        if (app == null) {
            viewGroup.setVisibility(View.GONE);
            return;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        Log.e("pol_zxc1", "getCustomView: " + slotType);

        View view = null;
        if (slotType == 1) {
            Log.e("pol_zxc2", "getCustomView: " + slotType);
            view = inflater.inflate(com.torrotro.trueid.callername.phonedialer.numberlocation.R.layout.cust_med_native, null);
            setAdLayoutParams(activity, viewGroup, slotType);
        } else if (slotType == 2) {
            Log.e("pol_zxc3", "getCustomView: " + slotType);
            view = inflater.inflate(com.torrotro.trueid.callername.phonedialer.numberlocation.R.layout.cust_small_native, null);
        } else {
            Log.e("pol_zxc4", "getCustomView: " + slotType);
            view = inflater.inflate(com.torrotro.trueid.callername.phonedialer.numberlocation.R.layout.cust_med_native, null);
            setAdLayoutParams(activity, viewGroup, slotType);
        }

        if (adsMasterFlag == 0 || nativeEnabled == 0) {
            if (bottomNativeFlag == 0) {
                viewGroup.setVisibility(View.GONE);
                return;
            } else {
                return;
            }
        }


        Button button =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.btn_install);
        button.setBackgroundColor(Color.parseColor("#" + adButtonColor));
        TextView textView =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.adText);
        textView.setBackgroundColor(Color.parseColor("#" + adButtonColor));

        TextView headline =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.tv_appname);
        headline.setTextColor(Color.parseColor("#" + headlineColor));

        TextView body =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.tv_desc);
        body.setTextColor(Color.parseColor("#" + bodyColor));


        LinearLayout linearLayout =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.adview);
        linearLayout.setBackgroundColor(Color.parseColor("#" + adCardColor));


        ImageView image_banner =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.iv_banner);
        ImageView iv_logo =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.iv_logo);
        TextView tv_appname =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.tv_appname);
        LinearLayout ll_app =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ll_app_panel);
        RatingBar ad_stars =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.ad_stars);
        TextView tv_rating =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.tv_rating);
        TextView tv_download =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.tv_download);
        TextView tv_desc =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.tv_desc);
        Button btn_install =  view.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.btn_install);
        final Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        try {


            // Images load asynchronously through Glide, tied to the static activity. A failed
            // banner image clears the whole container, which can remove this view after it has
            // been attached below. Exceptions thrown while starting the loads are swallowed.
            RequestBuilder<Drawable> bannerRequest = Glide.with(AdManager.activity).load(app.banner);
            bannerRequest.diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Log.e("admobNative_cust", "onResourceReady: ");
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Log.e("admobNative_cust", "onLoadFailed: ");
                    viewGroup.removeAllViews();
                    return false;
                }
            }).into(image_banner);

            Glide.with(AdManager.activity).load(app.logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logo);

        } catch (Exception e) {

        }

        String buttonText = "";
        String packageName = app.packageName;
        // A package name containing "http" is treated as a web link: the fixed game headline and
        // "Play Now" are used, and the click opens a custom tab.
        if (packageName.contains("http")) {
            tv_appname.setText("Play & Win Coins Daily.");
            buttonText = "Play Now";
        } else {
            // Only the text before the first '/' is shown, so "Photo Editor / Collage" displays as
            // "Photo Editor".
            String[] splitName = app.name.split("/");
            tv_appname.setText(splitName[0].trim());
            buttonText = "Install";
        }

        btn_install.setText(buttonText);
        // The rating string must parse as a float. Otherwise NumberFormatException escapes this
        // method before the view is attached.
        ad_stars.setRating(Float.parseFloat(app.rating));
        tv_rating.setText("(" + app.rating + ")");
        tv_download.setText(app.downloads + " +");
        tv_desc.setText(app.description.trim());

        btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPkgName = app.packageName;
                if (appPkgName.contains("http")) {
                    AdManager.openCustomTab(activity, appPkgName);
                } else {
                    // Regular package names open the store details page, for example
                    // "...details?id=com.example.app". No handler for the intent throws
                    // ActivityNotFoundException from the click.
                    StringBuilder storeUrl = new StringBuilder();
                    storeUrl.append("https://play.google.com/store/apps/details?id=");
                    storeUrl.append(appPkgName);
                    Uri uri = Uri.parse(storeUrl.toString());
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }

        });


        // Attached only after all fields are bound, replacing any placeholder or earlier ad.
        viewGroup.removeAllViews();
        viewGroup.addView(view);

    }



    public AdManager(Activity activity) {
        // Assigns the static field through this, so every new instance repoints the shared
        // activity.
        this.activity = activity;
    }


    /**
     * Creates the shared instance on the first call and returns it afterwards. Every call replaces
     * the static activity with the caller, so later Glide loads and dialogs use the most recent
     * one.
     */
    public static AdManager getInstance(Activity activity) {
        AdManager.activity = activity;
        if (instance == null) {
            instance = new AdManager(activity);
        }
        return instance;

    }


    /**
     * Rebuilds moreAppsList from the "MORE_APP_SPLASH" array, skipping the calling app's own
     * package. Rating and size shown for each entry are random, not from the JSON. Example with a
     * random value of 0.5: 4.3 + 0.395 = 4.695, giving rating "4.6"; 4.3 + 3.895 = 8.195, giving
     * "8.1 MB". Sizes of 10 or more cut to three characters, giving "10. MB". A missing key stops
     * parsing, keeping earlier entries.
     */
    public static void parseMoreApps(JSONObject jsonObject, Activity activity) {
        try {
            String ownPackage = activity.getPackageName();
            JSONArray apps = jsonObject.getJSONArray("MORE_APP_SPLASH");
            if (moreAppsList != null) {
                moreAppsList.clear();
            }
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                String packageName = app.getString("app_packageName");
                if (!packageName.equals(ownPackage)) {
                    // Installation is checked per entry through isPackageInstalled, so results
                    // depend on which packages the platform lets this app see.
                    moreAppsList.add(new ConfigHolder(app.getString("app_id"), app.getString("app_name"), app.getString("app_packageName"), app.getString("app_logo"), app.getString("app_status"), ("" + ((Math.random() * 0.7899999618530273d) + 4.300000190734863d)).substring(0, 3), ("" + ((Math.random() * 7.789999961853027d) + 4.300000190734863d)).substring(0, 3) + " MB", isPackageInstalled(activity, app.getString("app_packageName"))));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether getApplicationInfo finds the package. From Android 11 on, packages not
     * declared visible to the app are reported as not found, so this returns false for them even
     * when installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }


    public static boolean isNetworkAvailable(Activity activity) {
        // No active network yields null and so
        // false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Uses the legacy NetworkInfo API; connected only means a link is up, not that the
        // internet is reachable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Non-cancelable, and the button opens url without dismissing, so the dialog stays up while
     * the activity lives.
     */
    public void showUpdateDialog(final String url, final Activity activity) {

        // Uses the same layout as showRedirectDialog, swapping in the update images. Window size
        // and transparent background are set after show, once getWindow is known to have a decor.
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        View dialogView = activity.getLayoutInflater().inflate(com.torrotro.trueid.callername.phonedialer.numberlocation.R.layout.installnewappdialog, null);
        dialog.setContentView(dialogView);
        ImageView actionButton = dialogView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.update);
        ImageView textImage = dialogView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.update_redirect_text);
        textImage.setImageResource(com.torrotro.trueid.callername.phonedialer.numberlocation.R.drawable.sdk_update_text);
        actionButton.setImageResource(com.torrotro.trueid.callername.phonedialer.numberlocation.R.drawable.sdk_update_now_btn);

        ImageView dialogImage = dialogView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.image_dialog);
        dialogImage.setImageResource(com.torrotro.trueid.callername.phonedialer.numberlocation.R.drawable.sdk_image_update);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse(url);
                    // A missing handler for the url is ignored and the dialog stays open.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        dialog.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // Each cached ad stays valid for four hours
    public final boolean isBannerLoadFresh() {
        // 14400000 ms is 4 × 60 × 60 × 1000, four hours. With a load time of 0 the difference is
        // the whole epoch time, so the result is false. The other three checks apply the same rule
        // to their own timestamps.
        return new Date().getTime() - bannerLoadTime < 14400000L;
    }

    public final boolean isInterstitialFresh() {
        return new Date().getTime() - interstitialLoadTime < 14400000L;
    }



    public final boolean isNativeBannerFresh() {
        return new Date().getTime() - nativeBannerLoadTime < 14400000L;
    }

    public final boolean isNativeFresh() {
        return new Date().getTime() - nativeLoadTime < 14400000L;
    }

    /**
     * Decides per call between an AdMob interstitial, an in-house ad and nothing, then always
     * leads to adCallback.onComplete, either at once or when the shown ad ends. Parameter i is the
     * pacing interval: 0 means every time, and otherwise a show happens when interCounter is a
     * multiple of i. entryPoint must be "In" or "Back" and selects the flag for the skip case. The
     * counter is bumped at the end except on early returns.
     */
    public final void showInterstitial(final Activity activity, final AdCallback adCallback, int i, String entryPoint) {
        if (interstitialAd == null) {
            // No AdMob ad and no in-house items: a load is started for next time and the caller
            // continues at once.
            if (moreAppItems.size() == 0) {
                Log.e("admobInt", "AAA " + interCounter);
                loadInterstitial(activity);
                if (adCallback == null) {
                    return;
                }
                adCallback.onComplete();
                return;
            }
            UserInfo app = nextAppItem();
            // In-house ads disabled: same as having none, load and continue.
            if (app == null || customNativeFlag != 1) {
                Log.e("admobInt", "AAA " + interCounter);
                loadInterstitial(activity);
                if (adCallback == null) {
                    return;
                }
                adCallback.onComplete();
                return;
            } else if (i == 0) {
                CustomIntAds_Activity.showCustomAd(activity, adCallback, app);
                return;
            } else if (interCounter % i == 0) {
                Log.e("admobInt", "AAA " + interCounter);
                CustomIntAds_Activity.showCustomAd(activity, adCallback, app);
            } else {
                Log.e("admobInt", "VVV : " + interCounter);
                if (adCallback != null) {
                    adCallback.onComplete();
                }
            }
        } else {
            Log.e("admobInt", "callInterAdsShow: Done2");
            // i == 0: the AdMob ad is shown on every call, and the method returns before
            // incrementing interCounter.
            if (i == 0) {
                showProgressThenShow(activity);
                // The callback is attached right after show is requested. With the progress
                // dialog, show itself runs a second later.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show drops the ad and marks "fail" so the next loadInterstitial
                        // sends a new request, and the caller continues.
                        interstitialState = "fail";

                        interstitialAd = null;
                        if (adCallback != null) {
                            adCallback.onComplete();
                        }
                        StringBuilder message = new StringBuilder();
                        message.append("onAdFailedToShowFullScreenContent : ");
                        message.append(interCounter);
                        Log.e("admobInt", message.toString());
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (adCallback != null) {
                            adCallback.onComplete();
                        }
                        StringBuilder message = new StringBuilder();
                        message.append("onAdDismissedFullScreenContent : ");
                        message.append(interCounter);
                        Log.e("admobInt", message.toString());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // As soon as the ad appears, the reference is dropped and the next
                        // interstitial starts loading while this one is on screen.
                        interstitialState = "show";

                        interstitialAd = null;
                        loadInterstitial(activity);
                        StringBuilder message = new StringBuilder();
                        message.append("onAdShowedFullScreenContent : ");
                        message.append(interCounter);
                        Log.e("admobInt", message.toString());
                    }
                });
                return;

            } else if (interCounter % i == 0) {
                StringBuilder message = new StringBuilder();
                message.append("onAdLoaded: maininterincounter");
                message.append(interCounter);
                Log.e("admobInt", message.toString());
                showProgressThenShow(activity);

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialState = "fail";
                        Log.e("admobInt", "fail");

                        interstitialAd = null;

                        if (adCallback != null) {
                            adCallback.onComplete();
                        }
                        StringBuilder message = new StringBuilder();
                        message.append("onAdFailedToShowFullScreenContent : ");
                        message.append(interCounter);
                        Log.e("admobInt", message.toString());

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (adCallback != null) {
                            adCallback.onComplete();
                        }
                        StringBuilder message = new StringBuilder();
                        message.append("onAdDismissedFullScreenContent : ");
                        message.append(interCounter);
                        Log.e("admobInt", message.toString());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitialState = "show";
                        Log.e("admobInt", "show");
                        interstitialAd = null;
                        loadInterstitial(activity);
                        StringBuilder message = new StringBuilder();
                        message.append("onAdShowedFullScreenContent : ");
                        message.append(interCounter);
                        Log.e("admobInt", message.toString());
                    }
                });
            } else {

                // && binds tighter than ||, so this reads ("In" and the in flag) or ("Back" and
                // the back flag); other entry points complete at once.
                if (entryPoint.equals("In") && inInterstitialFlag == 1 || entryPoint.equals("Back") && backInterstitialFlag == 1) {
                    showInterstitialFallback(activity, adCallback);
                } else {
                    if (adCallback != null) {
                        adCallback.onComplete();
                    }
                }


            }
        }
        // Reached by the paced AdMob paths and by the in-house paths with i not 0, whether or not
        // an ad was shown.
        interCounter++;
    }

    /**
     * Used when pacing skips a loaded AdMob ad: shows the next in-house app if custom ads are
     * allowed. Otherwise it calls loadInterstitial, which returns early while a fresh ad is
     * loaded, and lets the caller continue.
     */
    public void showInterstitialFallback(final Activity activity, final AdCallback adCallback) {

        Log.e("admobInt", "onAdLoaded: Done3");
        if (moreAppItems.size() != 0) {
            UserInfo app = nextAppItem();
            if (app != null && customNativeFlag == 1) {
                Log.e("admobInt", "FFF " + interCounter);
                CustomIntAds_Activity.showCustomAd(activity, adCallback, app);
                return;
            }
            Log.e("admobInt", "BBB " + interCounter);
            loadInterstitial(activity);
            if (adCallback == null) {
                return;
            }
            adCallback.onComplete();
            return;

        }
        Log.e("admobInt", "AAA " + interCounter);
        loadInterstitial(activity);
        if (adCallback == null) {
            return;
        }
        adCallback.onComplete();

    }

    /**
     * Calls interstitialAd.show, so interstitialAd must be non-null. With dialogBeforeAdShow 1 and
     * no pending splash retry, a non-cancelable progress dialog is shown for one second first. The
     * dialog is stored in progressDialog so the timer can dismiss it.
     */
    public final void showProgressThenShow(final Activity activity) {

        if (dialogBeforeAdShow != 1 || retryPending) {
            interstitialAd.show(activity);
        } else {
            Log.e("admobInt", "onAdLoaded: app_dialogBeforeAdShow");
            progressDialog = new Dialog(activity);
            View dialogView = LayoutInflater.from(activity).inflate(com.torrotro.trueid.callername.phonedialer.numberlocation.R.layout.ad_progress_dialog, null);
            progressDialog.setContentView(dialogView);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
            // A 1000 ms timer with a 1000 ms tick interval, used only for onFinish after one
            // second.
            new CountDownTimer(1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                    interstitialAd.show(activity);
                }
            }.start();
        }
    }


    /**
     * Returns items in rotation: with three items, calls return indices 0, 1, 2, 0 and so on. The
     * list must not be empty; with none, the index resets to 0 and get throws
     * IndexOutOfBoundsException.
     */
    public UserInfo nextAppItem() {
        if (appIndex >= moreAppItems.size()) {
            appIndex = 0;
        }
        UserInfo userInfo = moreAppItems.get(appIndex);
        appIndex++;
        return userInfo;
    }

    /**
     * Chooses the ad layout by slot: 1 medium, 2 small, 3 the small native banner when
     * nativeBannerStyle is 1 and otherwise the AdView banner frame, and any other value medium.
     * The view is inflated without a parent, so callers add it to their container themselves.
     */
    public final View inflateAdView(Activity activity, ViewGroup viewGroup, int slotType) {
        View view = null;
        if (slotType != 1) {
            if (slotType != 2) {
                if (slotType != 3) {
                    view = activity.getLayoutInflater().inflate(com.torrotro.trueid.callername.phonedialer.numberlocation.R.layout.ad_unit_admob_med, null);
                    setAdLayoutParams(activity, viewGroup, slotType);
                } else {
                    view = nativeBannerStyle == 1 ? activity.getLayoutInflater().inflate(com.torrotro.trueid.callername.phonedialer.numberlocation.R.layout.ad_unit_admob_small_banner, null) : activity.getLayoutInflater().inflate(com.torrotro.trueid.callername.phonedialer.numberlocation.R.layout.ad_unit_admob_bannerad, null);
                }
            } else {
                view = activity.getLayoutInflater().inflate(com.torrotro.trueid.callername.phonedialer.numberlocation.R.layout.ad_unit_admob_small, null);
            }
        } else {
            view = activity.getLayoutInflater().inflate(com.torrotro.trueid.callername.phonedialer.numberlocation.R.layout.ad_unit_admob_med, null);
        }
        return view;
    }

    /**
     * Sizes the container only for slotType 1; other slot types keep their existing layout params.
     * The FrameLayout params are meant for a container whose parent is a FrameLayout.
     */
    public final void setAdLayoutParams(Activity activity, ViewGroup viewGroup, int slotType) {
        if (slotType == 1) {
            // Height is 40% of the screen in pixels, so a 2400 px tall display
            // gives 960 px. These are FrameLayout params, set on viewGroup for its parent to lay
            // out.
            viewGroup.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (activity.getResources().getDisplayMetrics().heightPixels * 40) / 100));
        }
    }

    /**
     * Runs showInterstitial with entry point "In" when ads and interstitials are on; otherwise it
     * completes at once. adCallback must not be null on that second path, since it is called
     * without a check.
     */
    public void showInterstitialIn(final Activity activity, final AdCallback adCallback, int i) {

        if (adsMasterFlag != 0 && interstitialEnabled != 0) {
            showInterstitial(activity, adCallback, i, "In");
        } else {
            adCallback.onComplete();
        }
    }

    /**
     * Shows the interstitial that loadSplashInterstitial loaded, with the same pacing and gates as
     * showInterstitialIn.
     */
    public void showSplashInterstitial(final Activity activity, final AdCallback adCallback, int i) {
        // Uses interCounter pacing like any other call, so with i not 0 the splash ad is shown
        // only when the counter is a multiple of i.
        showInterstitialIn(activity, adCallback, i);
    }

    /**
     * Also requires backInterstitialEnabled and uses entry point "Back". adCallback must not be
     * null when any gate is off.
     */
    public void showInterstitialBack(final Activity activity, final AdCallback adCallback, int i) {

        if (adsMasterFlag != 0 && interstitialEnabled != 0 && backInterstitialEnabled != 0) {
            showInterstitial(activity, adCallback, i, "Back");
        } else {
            adCallback.onComplete();
        }
    }

    /**
     * Non-cancelable dialog with redirect images that opens url when the button is tapped; the
     * dialog is never dismissed here.
     */
    public void showRedirectDialog(final String url, final Activity activity) {


        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        View dialogView = activity.getLayoutInflater().inflate(com.torrotro.trueid.callername.phonedialer.numberlocation.R.layout.installnewappdialog, null);
        dialog.setContentView(dialogView);
        ImageView actionButton = dialogView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.update);
        ImageView textImage = dialogView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.update_redirect_text);
        textImage.setImageResource(com.torrotro.trueid.callername.phonedialer.numberlocation.R.drawable.sdk_redirect_text);
        actionButton.setImageResource(com.torrotro.trueid.callername.phonedialer.numberlocation.R.drawable.sdk_redirect_btn);
        ImageView dialogImage = dialogView.findViewById(com.torrotro.trueid.callername.phonedialer.numberlocation.R.id.image_dialog);
        dialogImage.setImageResource(com.torrotro.trueid.callername.phonedialer.numberlocation.R.drawable.sdk_image_redirect);

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {

                    // Without a browser, the store app is tried with the market: address, and a
                    // second failure is ignored.
                    try {
                        Uri uri = Uri.parse(url.replace("https://play.google.com/store/apps/", "market://"));
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException ignoredAgain) {
                    }
                }


            }
        });
        dialog.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }


}
