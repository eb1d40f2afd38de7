// Stand-in for the AnchorFree/Hydra VPN SDK 3.x (com.github.AnchorFreePartner.hydra-sdk-android, not served here):
// the config of the Hydra transport.
package com.anchorfree.sdk;

public class HydraTransportConfig {
    public static TransportConfig create() {
        return new TransportConfig("hydra");
    }
}
