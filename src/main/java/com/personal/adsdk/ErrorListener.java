package com.personal.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import ads.SplashCallback;

import x4.p_2;
import x4.t_2;

public class ErrorListener implements p_2.a {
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
    public void a(t_2 error) {
        Log.e("kp_log_1__", "onErrorResponse: Status fail" + error);
        new Handler(splash.getMainLooper()).postDelayed(new RetryRunnable(this), 1500);
    }
}
