package ads.promo;

import android.content.Intent;
import android.util.Log;

import com.anchorfree.sdk.SessionConfig;
import com.personal.adsdk.ADS_SplashActivity;
import com.personal.adsdk.VPNService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;

import o3.g7_2;
import o3.i4_2;
import o3.o7_2;

import org.json.JSONObject;

public class VpnConnectCallback implements e4.a<Boolean> {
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
    public void b(Boolean success) {
        if (success) {
            Log.e("TAG-VPN", "connectToVpn: success IF:: " + success);

            activity.countryList = new ArrayList<>(Arrays.asList(AdManager.vpnCountries.split(",")));
            activity.pickRandomItem(activity, activity.countryList);

            ArrayList<String> transports = new ArrayList();
            transports.add("hydra");
            transports.add("openvpn_tcp");
            transports.add("openvpn_udp");
            LinkedList<String> bypassDomains = new LinkedList<>();
            bypassDomains.add("*facebook.com");
            bypassDomains.add("*wtfismyip.com");
            o7_2 VPN = g7_2.a().a();
            SessionConfig.b_2 builder = new SessionConfig.b_2();

            builder.d = "m_ui";
            builder.o.clear();
            builder.o.addAll(transports);
            builder.b(((String) activity.pickRandomItem(activity, activity.countryList)).toString());
            builder.i = "hydra";

            // Traffic to these domains bypasses the tunnel
            Map<String, Object> map3 = Collections.emptyMap();
            v3.a.c_2 bypassRule = new v3.a.c_2("bypass", map3, bypassDomains);
            builder.b.add(bypassRule);
            SessionConfig sessionConfig = builder.a();
            e4.b_2 vpn_listener = new e4.b_2() {
                @Override
                public void a(g4.n_2 failure) {
                    activity.handleVpnError(failure);
                    Log.e("TAG_kp", "connectToVpn:: success :: error :: " + failure.getMessage());
                    if (AdManager.vpnRetryFlag == 1) {
                        Log.e("TAG-VPN", "connectToVpn:");
                        activity.addVpnStateListener(new VpnConnectCallback(activity, config, data, next));

                    } else {
                        Log.e("TAG_kp", "error: ");
                        activity.showAdsAndProceed(data, next);
                    }
                }

                @Override
                public void b() {
                    Log.e("TAG_kp", "connectToVpn:: success :: complete");
                    activity.startService(new Intent(activity.getBaseContext(), VPNService.class));
                    activity.showAdsAndProceed(data, next);

                }
            };

            ((i4_2) VPN).a(sessionConfig, vpn_listener);


        } else {
            Log.e("TAG_kp", "connectToVpn: success ELSE:: " + success);
            activity.showAdsAndProceed(data, next);

        }
    }

    @Override
    public void a(g4.n_2 failure) {
        Log.e("TAG_kp", "connectToVpn: failure :: " + failure.getMessage());
        activity.showAdsAndProceed(data, next);

    }
}
