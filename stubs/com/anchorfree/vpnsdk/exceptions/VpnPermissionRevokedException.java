// Stand-in for the AnchorFree/Hydra VPN SDK 3.x (com.github.AnchorFreePartner.hydra-sdk-android, not served here):
// one kind of VPN failure.
package com.anchorfree.vpnsdk.exceptions;

public class VpnPermissionRevokedException extends VpnException {
    public VpnPermissionRevokedException(String message) {
        super(message);
    }
}
