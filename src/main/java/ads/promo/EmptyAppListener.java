package ads.promo;

import com.personal.adsdk.MyApplication;

public class EmptyAppListener implements MyApplication.Callback {
    public EmptyAppListener(MyApplication.CallbackOwner myApplication) {
    }

    @Override
    public void onEvent() {

    }
}
