package ads.promo;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdmobNativeBannerFailListener extends AdListener {
    public AdmobNativeBannerFailListener(AdManager activity) {
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("admobNativeBanner", "fail:  ");
        AdManager.bannerState = "fail";
    }
}
