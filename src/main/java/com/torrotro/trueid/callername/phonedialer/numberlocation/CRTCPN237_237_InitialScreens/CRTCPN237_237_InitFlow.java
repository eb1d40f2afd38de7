/*
 * Chooses the next onboarding screen from the one just shown. openAfter walks the screens in
 * order, skips any whose constant is not above shown, and takes the first whose AdManager flag
 * equals "1" and whose pref condition holds. When none matches, it falls back to the start screen.
 * getPrefs names the one prefs file those checks read, by joining the package name and the app
 * name with no separator.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import ads.promo.AdManager;
import app.onboarding.PermissionUtils;

/**
 * The onboarding order after the privacy screen, as PrivacyAgreeClickListener checks it: intro,
 * permission, skip, premium, then the start screen. Each screen is shown when its config flag is
 * "1" and its first-run pref (in the prefs file package name + app name) still holds.
 */
public class CRTCPN237_237_InitFlow {
    public static final int PRIVACY = 0;
    public static final int INTRO = 1;
    public static final int PERMISSION = 2;
    public static final int SKIP = 3;
    public static final int PREMIUM = 4;

    public static SharedPreferences getPrefs(Activity activity) {
        return activity.getSharedPreferences(activity.getPackageName() + activity.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /** Opens the first applicable screen after the one shown (PRIVACY … PREMIUM) and finishes activity. */
    public static void openAfter(Activity activity, int shown) {
        SharedPreferences prefs = getPrefs(activity);
        Class<?> next = CRTCPN237_237_Init_StartActivity.class;
        // The first matching branch wins. For example, openAfter(activity, INTRO) with
        // permissionScreenFlag "1", no storage access and IsFirstTimePermission still unset opens
        // the permission screen, and the skip and premium checks are never made.
        if (shown < INTRO && "1".equals(AdManager.introScreenFlag) && prefs.getBoolean("IsFirstTimeIntro", true)) {
            next = CRTCPN237_237_Init_IntroActivity.class;
        } else if (shown < PERMISSION && "1".equals(AdManager.permissionScreenFlag) && !PermissionUtils.hasStorageAccess(activity)
                && prefs.getBoolean("IsFirstTimePermission", true)) {
            next = CRTCPN237_237_Init_PermissionActivity.class;
        } else if (shown < SKIP && "1".equals(AdManager.skipScreenFlag) && !prefs.getBoolean("IsFirstTimePrivacy", true)
                && prefs.getInt("IsSkipCount", 0) == 0) {
            // Unlike the other screens, skip needs the privacy pref already cleared
            // (IsFirstTimePrivacy false) and IsSkipCount still 0, not just its own first-run key.
            next = CRTCPN237_237_Init_SkipActivity.class;
        } else if (shown < PREMIUM && "1".equals(AdManager.premiumScreenFlag) && prefs.getBoolean("IsFirstTimePreminum", true)) {
            next = CRTCPN237_237_Init_PremiummActivity.class;
        }
        activity.startActivity(new Intent(activity, next));
        // finish takes the current screen off the back stack, so back does not return to it.
        activity.finish();
    }
}
