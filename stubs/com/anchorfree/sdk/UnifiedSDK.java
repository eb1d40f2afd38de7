// Stand-in for the AnchorFree/Hydra VPN SDK 3.x (com.github.AnchorFreePartner.hydra-sdk-android, not served here):
// the SDK entry point. Login, state query, start and stop all complete (on the main thread);
// the state follows start and stop. There is no tunnel and no network traffic.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.ArrayList;
import java.util.List;

public class UnifiedSDK {
    private static UnifiedSDK instance;
    static final List<TransportConfig> transports = new ArrayList<>();
    static boolean loggedIn;
    static VPNState state = VPNState.IDLE;
    static String virtualLocation = "";
    static int loggingLevel;

    private final Backend backend = new Backend();
    private final VPN vpn = new VPN();

    private UnifiedSDK() {
    }

    public static synchronized UnifiedSDK getInstance() {
        if (instance == null) {
            instance = new UnifiedSDK();
        }
        return instance;
    }

    /**
     * Both arguments are ignored here, unlike the SDK, which sets up its backend from the client
     * info.
     */
    public static UnifiedSDK getInstance(ClientInfo clientInfo, UnifiedSDKConfig config) {
        return getInstance();
    }

    public static void update(List<TransportConfig> transportConfigs, CompletableCallback callback) {
        transports.clear();
        transports.addAll(transportConfigs);
        post(callback::complete);
    }

    public static void setLoggingLevel(int level) {
        loggingLevel = level;
    }

    public static void getVpnState(Callback<VPNState> callback) {
        final VPNState current = state;
        post(() -> callback.success(current));
    }

    public Backend getBackend() {
        return backend;
    }

    public VPN getVPN() {
        return vpn;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
