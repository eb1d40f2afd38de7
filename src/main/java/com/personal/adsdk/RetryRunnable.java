package com.personal.adsdk;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import ads.promo.AdManager;

public class RetryRunnable implements Runnable {
    public final ErrorListener listener;

    public RetryRunnable(ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!AdManager.isNetworkAvailable(listener.splash) && AdManager.needInternet == 1) {
            listener.splash.dialog = new Dialog(listener.activity);
            listener.splash.dialog.setCancelable(false);
            @SuppressLint("InflateParams") View dialogView = listener.splash.getLayoutInflater().inflate(R.layout.retry_layout, null);

            listener.splash.dialog.setContentView(dialogView);
            ImageView retryBtn = dialogView.findViewById(R.id.retry_buttton);
            listener.splash.dialog.show();
            Window window = listener.splash.dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            retryBtn.setOnClickListener(new RetryClickListener(this));
        } else {
            Log.e("TAG_kp_"," myCallback1.onSuccess()");
            listener.callback.openNextScreen();
        }
    }
}
