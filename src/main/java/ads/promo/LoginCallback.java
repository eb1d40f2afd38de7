package ads.promo;

import android.content.Intent;
import android.util.Log;

import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.personal.adsdk.ADS_SplashActivity;
import com.personal.adsdk.VPNService;

import org.json.JSONObject;

public class LoginCallback implements Callback<Boolean> {
    public final ADS_SplashActivity activity;
    public final JSONObject responseObject;
    public final JSONObject placementObject;
    public final SplashCallback callback;

    public LoginCallback(ADS_SplashActivity activity, JSONObject responseObject, JSONObject placementObject, SplashCallback callback) {
        this.activity = activity;
        this.responseObject = responseObject;
        this.placementObject = placementObject;
        this.callback = callback;
    }

    @Override
    public void success(Boolean data) {
        Boolean isConnected = data;
        if (isConnected) {
            Log.e("TAG_kp", "loginToVpn: isConnected:: " + isConnected + " :: displaySplashAd ");
            activity.startService(new Intent(activity.getBaseContext(), VPNService.class));
            activity.showAdsAndProceed(placementObject, callback);

        } else {
            Log.e("TAG_kp", "loginToVpn: isConnected:: " + isConnected + " :: connectToVpn");
            Log.e("TAG-VPN", "connectToVpn:");
            activity.checkVpnLoggedIn(new VpnConnectCallback(activity, responseObject, placementObject, callback));

        }
    }

    @Override
    public void failure(VpnException failure) {
        Log.e("TAG_kp", "loginToVpn: failure......." + failure.getMessage());
        activity.showAdsAndProceed(placementObject, callback);

    }
}
