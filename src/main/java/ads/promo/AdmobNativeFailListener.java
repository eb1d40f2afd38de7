package ads.promo;

import android.util.Log;

public class AdmobNativeFailListener extends m6.c_2 {
    public AdmobNativeFailListener(AdManager activity) {
    }

    @Override
    public void d() {

    }

    @Override
    public void c(m6.m_2 loadAdError) {
        Log.e("admobNative_finalPre", "onAdFailedToLoad:  " + loadAdError.a);
        AdManager.nativeState = "fail";
    }
}
