/*
 * Handles the agree tap on the privacy screen. If the checkbox is not ticked, it only shows a
 * toast. If it is ticked, it runs the interstitial and, on completion, marks privacy as seen and
 * picks the next onboarding screen. The choice walks a fixed order: intro, permission, skip,
 * premium, then start. It takes the first screen whose AdManager flag equals "1" and whose
 * progress value in one shared preferences file still marks it pending. Each exit starts the
 * chosen activity and finishes the privacy activity.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import ads.promo.AdCallback;
import ads.promo.AdManager;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_IntroActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_PermissionActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_PremiummActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_PrivacyPolicyActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_SkipActivity;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_StartActivity;

/**
 * Handles the agree checkbox, then shows an interstitial and moves on to the next onboarding screen.
 */
public class PrivacyAgreeClickListener implements View.OnClickListener {

    /**
     * Privacy activity whose binding supplies the checkbox, and which both launches the next
     * screen and finishes itself.
     */
    private final CRTCPN237_237_Init_PrivacyPolicyActivity activity;

    public PrivacyAgreeClickListener(CRTCPN237_237_Init_PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The checkbox is read at tap time, so after a refused tap the user only needs to tick it
        // and tap again.
        if (activity.binding.agreeCheckBox.isChecked()) {
            // Everything below runs inside the callback, so flags and preferences are read as they
            // stand when the ad step completes, not at tap time.
            AdManager.getInstance(activity).showInterstitialIn(activity, new AdCallback() {
                @Override
                public void onComplete() {
                    // Determine next screen based on remote config and saved onboarding progress
                    SharedPreferences.Editor editor =
                            activity.getSharedPreferences(
                                    activity.getPackageName() + activity.getResources().getString(R.string.app_name),
                                    Context.MODE_PRIVATE).edit();
                    // The preferences file name is the package name followed by the app_name
                    // string. Every read below uses that same name, so all progress keys live in
                    // one file.
                    editor.putBoolean("IsFirstTimePrivacy", false);
                    // commit() writes synchronously before any branch runs, so the reads below
                    // already see IsFirstTimePrivacy as false.
                    editor.commit();

                    Intent intent;
                    if (AdManager.introScreenFlag.equals("1")) {
                        SharedPreferences prefs =
                                activity.getSharedPreferences(
                                        activity.getPackageName() + activity.getResources().getString(R.string.app_name),
                                        Context.MODE_PRIVATE);
                        prefs.edit();
                        // The intro screen is chosen while IsFirstTimeIntro is missing or true.
                        // Because the default is true, a fresh install with the flag "1" lands
                        // here first.
                        if (prefs.getBoolean("IsFirstTimeIntro", true)) {
                            intent = new Intent(activity, CRTCPN237_237_Init_IntroActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                            return;
                        }
                    }
                    // The permission screen needs both the flag "1" and hasStorageAccess returning
                    // false. If storage access is already granted, this branch is skipped whatever
                    // IsFirstTimePermission holds.
                    if (AdManager.permissionScreenFlag.equals("1") && !PermissionUtils.hasStorageAccess(activity)) {
                        SharedPreferences prefs =
                                activity.getSharedPreferences(
                                        activity.getPackageName() + activity.getResources().getString(R.string.app_name),
                                        Context.MODE_PRIVATE);
                        prefs.edit();
                        if (prefs.getBoolean("IsFirstTimePermission", true)) {
                            intent = new Intent(activity, CRTCPN237_237_Init_PermissionActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                            return;
                        }
                    }
                    if (AdManager.skipScreenFlag.equals("1")) {
                        SharedPreferences prefs =
                                activity.getSharedPreferences(
                                        activity.getPackageName() + activity.getResources().getString(R.string.app_name),
                                        Context.MODE_PRIVATE);
                        prefs.edit();
                        // IsFirstTimePrivacy was set to false at the top of this callback, so this
                        // test passes whenever the skip flag is "1". IsSkipCount is what decides.
                        if (!prefs.getBoolean("IsFirstTimePrivacy", true)) {
                            SharedPreferences skipPrefs =
                                    activity.getSharedPreferences(
                                            activity.getPackageName() + activity.getResources().getString(R.string.app_name),
                                            Context.MODE_PRIVATE);
                            skipPrefs.edit();
                            // The skip screen opens only when IsSkipCount is 0 or absent, since
                            // the default is 0. Any other value, for example 1, falls through to
                            // the premium check.
                            if (skipPrefs.getInt("IsSkipCount", 0) == 0) {
                                intent = new Intent(activity, CRTCPN237_237_Init_SkipActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                                return;
                            }
                        }
                    }
                    if (AdManager.premiumScreenFlag.equals("1")) {
                        SharedPreferences prefs =
                                activity.getSharedPreferences(
                                        activity.getPackageName() + activity.getResources().getString(R.string.app_name),
                                        Context.MODE_PRIVATE);
                        prefs.edit();
                        // The premium screen opens while this key is missing or true. The key
                        // string is matched exactly, so any code that sets it must use the
                        // identical spelling.
                        if (prefs.getBoolean("IsFirstTimePreminum", true)) {
                            intent = new Intent(activity, CRTCPN237_237_Init_PremiummActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                            return;
                        }
                    }

                    // Default: go to main start screen
                    intent = new Intent(activity, CRTCPN237_237_Init_StartActivity.class);
                    // Reached when no branch above returned. For example, every flag differs from
                    // "1", or each pending key is already false or non-zero.
                    activity.startActivity(intent);
                    activity.finish();
                }
            }, AdManager.mainClickCount);
        } else {
            // On this path no ad runs and nothing is saved, so IsFirstTimePrivacy keeps its
            // previous value.
            Toast.makeText(activity, "Please agree with terms and condition", Toast.LENGTH_SHORT).show();
        }
    }
}
