package ads.promo;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdmobNativeBannerFailListener extends AdListener {
    public AdmobNativeBannerFailListener(AdManager owner) {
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
