package ads.promo;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class EmptyAdListener implements OnInitializationCompleteListener {
    public EmptyAdListener(Object listener) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
