package ads.promo;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class NativeAdLoadFailListener extends m6.c_2 {
    public final int layoutType;
    public final ViewGroup container;
    public final AdManager owner;

    public NativeAdLoadFailListener(AdManager owner, int layoutType, ViewGroup container) {
        this.owner = owner;
        this.layoutType = layoutType;
        this.container = container;
    }

    @Override
    public void d() {
    }

    @Override
    public void c(m6.m_2 adError) {
        Log.e("admobNative_LoadAd", "onAdFailedToLoad:  ");
        AdManager.nativeState = "fail";
        if (layoutType != 3 && AdManager.customNativeFlag == 1) {
            Log.e("admobNative", "getCustomView: " + layoutType);
            owner.showCustomNativeView(AdManager.currentActivity, container, layoutType);
        } else if (AdManager.bottomNativeFlag == 0) {
            container.setVisibility(View.GONE);
        }
    }
}
