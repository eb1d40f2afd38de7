// Stand-in for the AnchorFree/Hydra VPN SDK 3.x (com.github.AnchorFreePartner.hydra-sdk-android, not served here):
// the configs of the OpenVPN (caketube) transports.
package com.northghost.caketube;

import com.anchorfree.sdk.TransportConfig;

public class OpenVpnTransportConfig {
    public static TransportConfig tcp() {
        return new TransportConfig("openvpn_tcp");
    }

    public static TransportConfig udp() {
        return new TransportConfig("openvpn_udp");
    }
}
