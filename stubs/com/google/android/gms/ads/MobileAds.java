// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served
// here: only the members the app calls. Nothing ever fills: every load fails as "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    /** Initialisation completes at once: the listener is called on the main thread. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The status holds no adapter states, unlike the library's, whose
                // getAdapterStatusMap lists each mediation adapter.
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Only stored, and no load reads it, so test device ids change nothing here.
        requestConfiguration = configuration;
    }

    /** Posts a "no fill" failure to the listener on the main thread (used by every load). */
    static void postNoFill(AdListener listener) {
        if (listener != null) {
            postFailure(listener::onAdFailedToLoad);
        }
    }

    /** The same for a full-screen ad's load callback (a stand-in helper, not in the library). */
    public static void postNoFill(AdLoadCallback<?> callback) {
        postFailure(callback::onAdFailedToLoad);
    }

    private static void postFailure(final Consumer<LoadAdError> failure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                failure.accept(LoadAdError.noFill());
            }
        });
    }
}
