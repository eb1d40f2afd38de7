// Stand-in for the AnchorFree/Hydra VPN SDK 3.x (com.github.AnchorFreePartner.hydra-sdk-android, not served here):
// the settings of one VPN session.
package com.anchorfree.sdk;

import com.anchorfree.sdk.rules.TrafficRule;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    private final String reason;
    private final String transport;
    private final List<String> transportFallback;
    private final String virtualLocation;
    private final List<TrafficRule> dnsRules;

    private SessionConfig(Builder builder) {
        this.reason = builder.reason;
        this.transport = builder.transport;
        this.transportFallback = new ArrayList<>(builder.transportFallback);
        this.virtualLocation = builder.virtualLocation;
        this.dnsRules = new ArrayList<>(builder.dnsRules);
    }

    public String getVirtualLocation() {
        return virtualLocation;
    }

    public static class Builder {
        private String reason = "";
        private String transport = "hydra";
        private final List<String> transportFallback = new ArrayList<>();
        private String virtualLocation = "";
        private final List<TrafficRule> dnsRules = new ArrayList<>();

        public Builder withReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder withTransport(String transport) {
            this.transport = transport;
            return this;
        }

        public Builder withTransportFallback(List<String> transports) {
            transportFallback.clear();
            transportFallback.addAll(transports);
            return this;
        }

        public Builder withVirtualLocation(String location) {
            this.virtualLocation = location;
            return this;
        }

        public Builder addDnsRule(TrafficRule rule) {
            dnsRules.add(rule);
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
