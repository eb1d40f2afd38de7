/*
 * Tracks the started activity through the activity lifecycle callbacks. Through the process
 * lifecycle, it shows an app-open ad over that activity each time the whole app returns to the
 * foreground. AppOpenManager owns the loaded ad, a load-in-progress flag and the load time; the
 * static appOpenAdStatus and isShowingAd are shared with other code. Showing or skipping an ad
 * always starts a new load, so one ad is kept ready for the next return. The splash waits on a
 * load of its own through loadSplashAd.
 */
package com.personal.adsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import ads.SplashAdLoadCallback;
import ads.promo.AdManager;
import ads.promo.EmptyAppListener;

/**
 * The Application. It is observed on the process lifecycle (MyApplication_LifecycleAdapter calls
 * onMoveToForeground / onAppBackgrounded) and holds the app-open ad manager that the splash uses.
 */
public class MyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Created in onCreate and null before that, so callers must run after Application.onCreate.
     */
    public static AppOpenManager appOpenManager;
    /** "" before any request, then "loading", "loaded" or "fail". */
    public static String appOpenAdStatus = "";
    /**
     * Static and shared. It is set just before show and cleared when the ad closes or fails to
     * show. While it is set, a second show is blocked and currentActivity does not change.
     */
    public static boolean isShowingAd = false;
    /**
     * The last started activity. It is cleared when that activity is destroyed, so null means
     * there is no screen to show an ad over.
     */
    public Activity currentActivity;

    /** Called when the app-open ad is closed, could not be shown, or there was none to show. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first, so currentActivity is tracked from the very first activity.
        registerActivityLifecycleCallbacks(this);
        appOpenManager = new AppOpenManager();
        // The process-level ON_START fires once when the app as a whole comes to the front, not
        // once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** The app came to the foreground: show the app-open ad over the current screen if one is ready. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // The splash shows its own app-open ad, and the custom interstitial is an ad itself.
        if (currentActivity == null || currentActivity instanceof ADS_SplashActivity
                || currentActivity instanceof CustomIntAds_Activity) {
            return;
        }
        // When no ad is ready, showAdIfAvailable also starts a load. The first return therefore
        // often shows nothing, and a later one can.
        appOpenManager.showAdIfAvailable(currentActivity, new EmptyAppListener(appOpenManager));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        Log.e("admobAppOpen", "onAppBackgrounded");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // An ad on screen is not the screen the next app-open ad is shown over.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the field; destroying an older screen keeps the current
        // one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * Loads and shows the app-open ad whose unit id comes from the config (PLACEMENT Admob
     * "AppOpen1", kept in AdManager.splashUnitIds[0]). An ad is used for at most four hours.
     */
    public static class AppOpenManager {
        /**
         * 4 × 3600 × 1000 = 14,400,000 ms, which is four hours.
         */
        private static final long AD_LIFETIME_MS = 4 * 3600 * 1000L;
        public AppOpenAd appOpenAd;
        public boolean isLoadingAd = false;
        /**
         * Wall-clock milliseconds of the last successful load. It stays 0 until then, which is
         * harmless because isAdAvailable also requires appOpenAd to be non-null.
         */
        public long loadTime = 0;

        public void loadAd(Context context) {
            load(context, null);
        }

        /** Loads the ad for the splash; the callback gets 1 when it loaded, 0 when it failed. */
        public void loadSplashAd(Context context, SplashAdLoadCallback callback) {
            load(context, callback);
        }

        private void load(Context context, final SplashAdLoadCallback callback) {
            // A fresh ad that is already held is reported as success without a new request.
            if (isAdAvailable()) {
                if (callback != null) {
                    callback.onAdLoadResult(1);
                }
                return;
            }
            String unitId = AdManager.splashUnitIds[0];
            // While another load runs, a splash callback gets no call from here; with no unit id,
            // it gets 0 at once.
            if (isLoadingAd || unitId == null || unitId.isEmpty()) {
                if (callback != null && !isLoadingAd) {
                    callback.onAdLoadResult(0);
                }
                return;
            }
            // The flag is set before the asynchronous call, so overlapping load calls stop at the
            // check above.
            isLoadingAd = true;
            appOpenAdStatus = "loading";
            AppOpenAd.load(context, unitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                    // Stamped on success, so the four-hour window counts from the load, not from
                    // the show.
                    loadTime = new Date().getTime();
                    appOpenAdStatus = "loaded";
                    if (callback != null) {
                        callback.onAdLoadResult(1);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("admobAppOpen", "onAdFailedToLoad: " + loadAdError.getMessage());
                    isLoadingAd = false;
                    appOpenAdStatus = "fail";
                    if (callback != null) {
                        callback.onAdLoadResult(0);
                    }
                }
            });
        }

        /**
         * Example: an ad loaded at time t is available at t + 3 h 59 min. At exactly t + 4 h it is
         * not, because the comparison is strict.
         */
        public boolean isAdAvailable() {
            return appOpenAd != null && new Date().getTime() - loadTime < AD_LIFETIME_MS;
        }

        /** Shows the ad if one is ready; the listener runs once the ad is over (or at once without one). */
        public void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener listener) {
            // A call made while an ad is on screen returns without ever running listener.
            if (isShowingAd) {
                return;
            }
            // With no usable ad, the caller continues at once and a load starts for next time.
            if (!isAdAvailable()) {
                listener.onShowAdComplete();
                loadAd(activity);
                return;
            }
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad is dropped after one show, and the status returns to its initial
                    // empty value before the next load sets it again.
                    appOpenAd = null;
                    isShowingAd = false;
                    appOpenAdStatus = "";
                    listener.onShowAdComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    isShowingAd = false;
                    appOpenAdStatus = "";
                    listener.onShowAdComplete();
                    loadAd(activity);
                }
            });
            // Set before show, so the activity start caused by the ad itself does not replace
            // currentActivity.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
}
