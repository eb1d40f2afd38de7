package ads.promo;

import android.util.Log;

public class AdmobNativeBannerFailListener extends m6.c_2 {
    public AdmobNativeBannerFailListener(AdManager activity) {
    }

    @Override
    public void d() {

    }

    @Override
    public void c(m6.m_2 loadAdError) {
        Log.e("admobNativeBanner", "fail:  ");
        AdManager.bannerState = "fail";
    }
}
