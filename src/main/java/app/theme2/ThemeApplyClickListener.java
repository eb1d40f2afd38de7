/*
 * Handles the apply button on the theme screen. It first shows an interstitial through AdManager,
 * then checks the contacts and overlay permissions once the ad flow completes. Only with both
 * granted does it store the chosen theme from the activity's intent extras in preferences, clear
 * the default image and default GB settings, and call applyTheme. Otherwise it requests whatever
 * is missing, and every request uses code 1001.
 */
package app.theme2;

import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_SetThemeAct;

import app.onboarding.PermissionUtils;

import ads.promo.AdCallback;
import ads.promo.AdManager;

import data.ThemeOptions;

public class ThemeApplyClickListener implements View.OnClickListener {
    public final CRTCPN237_237_SetThemeAct activity;

    public ThemeApplyClickListener(CRTCPN237_237_SetThemeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance(activity).showInterstitialIn(activity, new AdCallback() {
            @Override
            public void onComplete() {
                // Without contacts permission, the code requests contacts, then overlay if that is
                // also missing. It then falls through to the dialer role request at the end.
                if (!PermissionUtils.hasContactsPermission(activity)) {
                    PermissionUtils.requestContactsPermission(activity, 1001);
                    if (!Settings.canDrawOverlays(activity)) {
                        PermissionUtils.requestOverlayPermission(activity, 1001);
                    }

                } else if (Settings.canDrawOverlays(activity)) {
                    // With both permissions held, the dialer role is requested and the theme is
                    // still applied in this same pass, without waiting for the role result.
                    PermissionUtils.requestDialerRole(activity, 1001);
                    String extraKey;
                    // A themeType of 1 reads the "theme" extra and any other value reads the
                    // "video" extra. The chosen key is reused below for setThemePath, so the saved
                    // theme and the theme path come from the same extra.
                    if (ThemeOptions.themeType == 1) {
                        extraKey = "theme";
                        activity.editor.putString("savedTheme", activity.getIntent().getStringExtra("theme"));
                        activity.editor.commit();
                        activity.preferences.setDefaultGbEnabled(false);
                        activity.preferences.editor.putString("DefaultGBPath", "");
                        activity.preferences.editor.commit();
                    } else {
                        extraKey = "video";
                        activity.editor.putString("savedTheme", activity.getIntent().getStringExtra("video"));
                        activity.editor.commit();
                        activity.preferences.setDefaultGbEnabled(false);
                        activity.preferences.editor.putString("DefaultGBPath", "");
                        activity.preferences.editor.commit();
                    }
                    activity.preferences.setThemeEnabled(true);
                    activity.preferences.setThemePath(activity.getIntent().getStringExtra(extraKey));
                    activity.preferences.setDefaultImageEnabled(false);
                    activity.preferences.editor.putString("DefaultImagePath", "");
                    activity.preferences.editor.commit();
                    // applyTheme runs whether or not the toast throws.
                    try {
                        Toast.makeText(activity, "Theme set Successfully", Toast.LENGTH_SHORT).show();
                        activity.applyTheme();
                    } catch (Exception e) {
                        activity.applyTheme();
                    }
                    // Returning skips the trailing dialer role request, which already ran at the
                    // top of this branch.
                    return;
                } else {
                    // Contacts is granted but overlay is missing, so only overlay is requested
                    // here before falling through to the dialer role request.
                    PermissionUtils.requestOverlayPermission(activity, 1001);

                }
                PermissionUtils.requestDialerRole(activity, 1001);
            }
        }, AdManager.mainClickCount);
    }
}
