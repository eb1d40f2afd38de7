package com.personal.adsdk;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import ads.promo.AdManager;

public class RetryClickListener implements View.OnClickListener {
    public final RetryRunnable runnable;

    public RetryClickListener(RetryRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        if (AdManager.isNetworkAvailable(runnable.listener.splash)) {
            if (runnable.listener.splash.dialog != null && runnable.listener.splash.dialog.isShowing()) {
                runnable.listener.splash.dialog.dismiss();
                runnable.listener.splash.fetchServerConfig(runnable.listener.activity, runnable.listener.versionCode, runnable.listener.callback);
            }
        } else {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            runnable.listener.splash.intentLauncher.launch(intent);
        }

    }
}
