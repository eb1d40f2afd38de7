package ads.promo;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class NativeAdLoadFailListener extends AdListener {
    public final int slotType;
    public final ViewGroup container;
    public final AdManager owner;

    public NativeAdLoadFailListener(AdManager owner, int slotType, ViewGroup container) {
        this.owner = owner;
        this.slotType = slotType;
        this.container = container;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("admobNative_LoadAd", "onAdFailedToLoad:  ");
        AdManager.nativeState = "fail";
        if (slotType != 3 && AdManager.customNativeFlag == 1) {
            Log.e("admobNative", "getCustomView: " + slotType);
            owner.showCustomNativeView(AdManager.activity, container, slotType);
        } else if (AdManager.bottomNativeFlag == 0) {
            container.setVisibility(View.GONE);
        }
    }
}
