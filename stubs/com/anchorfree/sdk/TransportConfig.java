// Stand-in for the AnchorFree/Hydra VPN SDK 3.x (com.github.AnchorFreePartner.hydra-sdk-android, not served here):
// a VPN transport the SDK may use, by name ("hydra", "openvpn_tcp", "openvpn_udp").
package com.anchorfree.sdk;

public class TransportConfig {
    private final String name;

    public TransportConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
