/*
 * Opens AdManager.privacyPolicyLink with an ACTION_VIEW intent, so whichever app handles that URI
 * displays it. A null or empty link makes the tap do nothing.
 */
package app.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.promo.AdManager;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_PrivacyPolicyActivity;

/**
 * Opens the configured privacy policy link in a browser.
 */
public class PrivacyPolicyLinkClickListener implements View.OnClickListener {

    private final CRTCPN237_237_Init_PrivacyPolicyActivity activity;

    public PrivacyPolicyLinkClickListener(CRTCPN237_237_Init_PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Null is tested first, so isEmpty is never called on a null reference.
            if (AdManager.privacyPolicyLink == null || AdManager.privacyPolicyLink.isEmpty()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.privacyPolicyLink));
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any exception, such as ActivityNotFoundException when no app can handle the URI, is
            // printed and swallowed, so the tap fails silently.
            e.printStackTrace();
        }
    }
}
