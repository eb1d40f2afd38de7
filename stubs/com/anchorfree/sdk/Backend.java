// Stand-in for the AnchorFree/Hydra VPN SDK 3.x (com.github.AnchorFreePartner.hydra-sdk-android, not served here):
// the partner backend: sign-in and its state.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.callbacks.Callback;

public class Backend {
    Backend() {
    }

    /**
     * Always succeeds with no network call; the SDK's login contacts its backend and can fail.
     */
    public void login(AuthMethod authMethod, Callback<User> callback) {
        UnifiedSDK.loggedIn = true;
        final User user = new User();
        UnifiedSDK.post(() -> callback.success(user));
    }

    public void isLoggedIn(Callback<Boolean> callback) {
        final boolean loggedIn = UnifiedSDK.loggedIn;
        UnifiedSDK.post(() -> callback.success(loggedIn));
    }
}
