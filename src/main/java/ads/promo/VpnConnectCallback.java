package ads.promo;

import android.content.Intent;
import android.util.Log;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.personal.adsdk.ADS_SplashActivity;
import com.personal.adsdk.VPNService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.VPN;

import org.json.JSONObject;

public class VpnConnectCallback implements Callback<Boolean> {
    public final ADS_SplashActivity activity;
    public final JSONObject config;
    public final JSONObject data;
    public final SplashCallback next;

    public VpnConnectCallback(ADS_SplashActivity activity, JSONObject config, JSONObject data, SplashCallback next) {
        this.activity = activity;
        this.config = config;
        this.data = data;
        this.next = next;
    }

    @Override
    public void success(Boolean loggedIn) {
        if (loggedIn) {
            Log.e("TAG-VPN", "connectToVpn: success IF:: " + loggedIn);

            activity.countryList = new ArrayList<>(Arrays.asList(AdManager.vpnSelectCountry.split(",")));
            activity.pickRandomItem(activity, activity.countryList);

            ArrayList<String> transports = new ArrayList<>();
            transports.add("hydra");
            transports.add("openvpn_tcp");
            transports.add("openvpn_udp");
            LinkedList<String> bypassDomains = new LinkedList<>();
            bypassDomains.add("*facebook.com");
            bypassDomains.add("*wtfismyip.com");
            VPN vpn = UnifiedSDK.getInstance().getVPN();
            SessionConfig.Builder builder = new SessionConfig.Builder();

            builder.withReason("m_ui");
            builder.withTransportFallback(transports);
            builder.withVirtualLocation((String) activity.pickRandomItem(activity, activity.countryList));
            builder.withTransport("hydra");

            // Traffic to these domains bypasses the tunnel
            TrafficRule bypassRule = TrafficRule.Builder.bypass().fromDomains(bypassDomains);
            builder.addDnsRule(bypassRule);
            SessionConfig sessionConfig = builder.build();
            CompletableCallback startCallback = new CompletableCallback() {
                @Override
                public void error(VpnException failure) {
                    activity.handleVpnError(failure);
                    Log.e("TAG_kp", "connectToVpn:: success :: error :: " + failure.getMessage());
                    if (AdManager.vpnCompulsory == 1) {
                        Log.e("TAG-VPN", "connectToVpn:");
                        activity.checkVpnLoggedIn(new VpnConnectCallback(activity, config, data, next));

                    } else {
                        Log.e("TAG_kp", "error: ");
                        activity.showAdsAndProceed(data, next);
                    }
                }

                @Override
                public void complete() {
                    Log.e("TAG_kp", "connectToVpn:: success :: complete");
                    activity.startService(new Intent(activity.getBaseContext(), VPNService.class));
                    activity.showAdsAndProceed(data, next);

                }
            };

            vpn.start(sessionConfig, startCallback);


        } else {
            Log.e("TAG_kp", "connectToVpn: success ELSE:: " + loggedIn);
            activity.showAdsAndProceed(data, next);

        }
    }

    @Override
    public void failure(VpnException failure) {
        Log.e("TAG_kp", "connectToVpn: failure :: " + failure.getMessage());
        activity.showAdsAndProceed(data, next);

    }
}
