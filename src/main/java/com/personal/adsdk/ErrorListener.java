package com.personal.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import ads.promo.SplashCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorListener implements Response.ErrorListener {
    public final ADS_SplashActivity splash;
    public final Activity activity;
    public final int versionCode;
    public final SplashCallback callback;

    public ErrorListener(ADS_SplashActivity splash, Activity activity, int versionCode, SplashCallback callback) {
        this.splash = splash;
        this.activity = activity;
        this.versionCode = versionCode;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("kp_log_1__", "onErrorResponse: Status fail" + error);
        new Handler(splash.getMainLooper()).postDelayed(new RetryRunnable(this), 1500);
    }
}
