package ads.promo;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdmobNativeFailListener extends AdListener {
    public AdmobNativeFailListener(AdManager owner) {
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("admobNative_finalPre", "onAdFailedToLoad:  " + loadAdError.getCode());
        AdManager.nativeState = "fail";
    }
}
