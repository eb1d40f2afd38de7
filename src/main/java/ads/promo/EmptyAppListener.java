package ads.promo;

import com.personal.adsdk.MyApplication;

public class EmptyAppListener implements MyApplication.OnShowAdCompleteListener {
    public EmptyAppListener(MyApplication.AppOpenManager appOpenManager) {
    }

    @Override
    public void onShowAdComplete() {

    }
}
