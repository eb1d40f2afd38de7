package ads.promo;

import com.personal.adsdk.ADS_SplashActivity$l;

public class EmptyAdListener implements s6.c_2 {
    public EmptyAdListener(ADS_SplashActivity$l activity) {
    }

    @Override
    public void a(s6.b_2 nativeAd) {

    }
}
