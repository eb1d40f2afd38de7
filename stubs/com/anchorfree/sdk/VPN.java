// Stand-in for the AnchorFree/Hydra VPN SDK 3.x (com.github.AnchorFreePartner.hydra-sdk-android, not served here):
// starts and stops a session; the state becomes CONNECTED on start and IDLE on stop.
package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public class VPN {
    VPN() {
    }

    /**
     * Never fails here; the SDK's start can report errors through the callback.
     */
    public void start(SessionConfig session, CompletableCallback callback) {
        UnifiedSDK.state = VPNState.CONNECTED;
        UnifiedSDK.virtualLocation = session.getVirtualLocation();
        UnifiedSDK.post(callback::complete);
    }

    public void stop(String reason, CompletableCallback callback) {
        UnifiedSDK.state = VPNState.IDLE;
        UnifiedSDK.virtualLocation = "";
        UnifiedSDK.post(callback::complete);
    }
}
