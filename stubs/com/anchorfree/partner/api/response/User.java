// Stand-in for the AnchorFree/Hydra VPN SDK 3.x (com.github.AnchorFreePartner.hydra-sdk-android, not served here):
// the signed-in user handed to the login callback (the app reads nothing from it).
package com.anchorfree.partner.api.response;

public class User {
}
