package ads.promo;

import android.content.Intent;
import android.util.Log;

import com.personal.adsdk.ADS_SplashActivity$e;
import com.personal.adsdk.VPNService;

public class LoginCallback implements e4.a {
    public final ADS_SplashActivity$e parent;

    public LoginCallback(ADS_SplashActivity$e parent) {
        this.parent = parent;
    }

    @Override
    public void b(Object data) {
        Boolean isConnected = (Boolean) data;
        if (isConnected) {
            Log.e("TAG_kp", "loginToVpn: isConnected:: " + isConnected + " :: displaySplashAd ");
            parent.this$0.startService(new Intent(parent.this$0.getBaseContext(), VPNService.class));
            parent.this$0.showAdsAndProceed(parent.val$b, parent.val$c);

        } else {
            Log.e("TAG_kp", "loginToVpn: isConnected:: " + isConnected + " :: connectToVpn");
            Log.e("TAG-VPN", "connectToVpn:");
            parent.this$0.addVpnStateListener(new VpnConnectCallback(parent.this$0, parent.val$a, parent.val$b, parent.val$c));

        }
    }

    @Override
    public void a(g4.n_2 failure) {
        Log.e("TAG_kp", "loginToVpn: failure......." + failure.getMessage());
        parent.this$0.showAdsAndProceed(parent.val$b, parent.val$c);

    }
}
