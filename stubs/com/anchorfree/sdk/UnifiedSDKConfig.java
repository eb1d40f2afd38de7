// Stand-in for the AnchorFree/Hydra VPN SDK 3.x (com.github.AnchorFreePartner.hydra-sdk-android, not served here):
// SDK options (the app sets none).
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    private UnifiedSDKConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public UnifiedSDKConfig build() {
            return new UnifiedSDKConfig();
        }
    }
}
