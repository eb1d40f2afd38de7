/*
 * showCustomAd stores the caller's callback in a static field and starts this activity with the
 * app record as a Serializable extra. onCreate reads the extra back, fills the promo views and
 * wires install and close. Every exit goes through closeAd, which clears the static callback
 * before running it, so the callback runs at most once. Only one promo can be pending at a time,
 * because a second showCustomAd call overwrites the stored callback.
 */
package com.personal.adsdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import ads.promo.AdCallback;
import ads.promo.AdManager;
import ads.promo.UserInfo;
import ads.promo.ZoomInAnimationListener;

/**
 * The custom interstitial: a full-screen promo of one app from the config's Advertise_List,
 * shown when no AdMob interstitial is loaded. Closing it (button or back) runs the caller's
 * callback once.
 */
public class CustomIntAds_Activity extends AppCompatActivity {
    /**
     * Extra key shared by showCustomAd and onCreate; both sides must use the same key.
     */
    public static final String EXTRA_APP = "custom_ad_app";

    /** The callback of the showCustomAd call in progress; cleared when it has run. */
    public static AdCallback adCallback;

    /**
     * Set in onCreate, and openApp reads packageName from it. The early return on a missing extra
     * ensures it is non-null once the buttons work.
     */
    public UserInfo app;

    public static void showCustomAd(Activity activity, AdCallback callback, UserInfo app) {
        // Stored before the start, so it is in place when closeAd runs, even on an early exit from
        // onCreate.
        adCallback = callback;
        Intent intent = new Intent(activity, CustomIntAds_Activity.class);
        // UserInfo must be Serializable for the cast after getSerializableExtra in onCreate to
        // succeed.
        intent.putExtra(EXTRA_APP, app);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_int_ads);
        app = (UserInfo) getIntent().getSerializableExtra(EXTRA_APP);
        // A missing extra closes the promo at once, so the caller still gets its callback and
        // continues.
        if (app == null) {
            closeAd();
            return;
        }

        ImageView iv_banner = findViewById(R.id.iv_banner);
        ImageView iv_logo = findViewById(R.id.iv_logo);
        TextView tv_appname = findViewById(R.id.tv_appname);
        TextView tv_desc = findViewById(R.id.tv_desc);
        RatingBar ad_stars = findViewById(R.id.ad_stars);
        TextView tv_rating = findViewById(R.id.tv_rating);
        TextView tv_download = findViewById(R.id.tv_download);
        Button btn_install = findViewById(R.id.btn_install);
        Button btn_close = findViewById(R.id.btn_close);

        // Same texts as the custom native card: a link entry is a web promo, anything else an app.
        if (app.packageName.contains("http")) {
            tv_appname.setText("Play & Win Coins Daily.");
            btn_install.setText("Play Now");
        } else {
            // Only the text before the first slash is shown. For example, "Foo Game / extra" gives
            // "Foo Game".
            tv_appname.setText(app.name.split("/")[0].trim());
            btn_install.setText("Install");
        }
        tv_desc.setText(app.description.trim());
        try {
            // A rating that is not a number leaves the stars at their default, but its raw text
            // still shows in tv_rating.
            ad_stars.setRating(Float.parseFloat(app.rating));
        } catch (NumberFormatException ignored) {
        }
        tv_rating.setText("(" + app.rating + ")");
        tv_download.setText(app.downloads + " +");

        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk, so a repeat
        // promo can load from the cache.
        Glide.with(this).load(app.banner).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_banner);
        Glide.with(this).load(app.logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_logo);

        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.sdk_zoom_in);
        zoomIn.setAnimationListener(new ZoomInAnimationListener(this, btn_install));
        btn_install.startAnimation(zoomIn);

        btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openApp();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });
    }

    /** A link opens in a custom tab; a package name opens its store page. */
    public void openApp() {
        String appPkgName = app.packageName;
        if (appPkgName.contains("http")) {
            AdManager.openCustomTab(this, appPkgName);
        } else {
            try {
                // If no app can handle the store link, the promo simply stays open.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPkgName)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /** Runs the caller's callback once, then leaves the promo. */
    public void closeAd() {
        // Copying and then nulling the static field before anything else ensures a second close
        // (the button, then back) finds null and does not run the callback twice.
        AdCallback callback = adCallback;
        adCallback = null;
        finish();
        // The callback runs after finish is requested, so the next step starts while this screen
        // is closing.
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through closeAd instead of the default finish, so the caller's callback is
        // never skipped.
        closeAd();
    }
}
