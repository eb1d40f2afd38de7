package ads.promo;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.Date;

public class BannerAdListener extends AdListener {
    public final AdManager owner;
    public final ViewGroup container;
    public final View view;
    public final FrameLayout adContainer;
    public final Activity activity;
    public final AdView adView;

    public BannerAdListener(AdManager owner,ViewGroup container, View view, FrameLayout adContainer, Activity activity) {
        this.owner = owner;
        this.container = container;
        this.view = view;
        this.adContainer = adContainer;
        this.activity = activity;
        this.adView = owner.bannerAd; // the banner view this listener is set on
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Code to be executed when an ad request fails.

        Log.e("admobBanner-showBanner-onAdFailedToLoad", "fail:  ");
        AdManager.bannerState = "fail";
        container.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        Log.e("admobBanner-showBanner-onAdLoaded", "loaded:  ");
        if (view.findViewById(R.id.ll_space) != null) {
            view.findViewById(R.id.ll_space).setVisibility(View.GONE);
        }
        AdManager.bannerState = "loaded";
        AdManager.bannerLoadTime = new Date().getTime();
        adContainer.removeAllViews();
        adContainer.addView(adView);
        owner.bannerAd = null;
        Log.e("admobBanner-showBanner-onAdLoaded", "show:  ");
        AdManager.bannerState = "show";
        owner.preloadBannerAd(activity);
    }

}
