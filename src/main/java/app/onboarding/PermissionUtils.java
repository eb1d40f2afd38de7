/*
 * Static helpers that check and request runtime permissions, special access and the dialer role
 * for an Activity. Each has* check returns true below API 23, where there are no runtime grants,
 * and otherwise needs every permission it lists to be granted. Each request* method either shows
 * the runtime prompt through ActivityCompat or starts a system screen with startActivityForResult.
 * The outcome then reaches the activity's onRequestPermissionsResult or onActivityResult under the
 * caller's request code.
 */
package app.onboarding;

import android.Manifest;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telecom.TelecomManager;

public class PermissionUtils {
    public static int writeSettingsRequestCode;
    public static int overlayRequestCode;
    public static int systemReqCode;

    /**
     * Below API 23 the permission is granted at install time, so true is returned. From API 23 the
     * result reflects the current runtime grant.
     */
    public static boolean hasCameraPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int camera = context.checkSelfPermission(android.Manifest.permission.CAMERA);
            if (camera == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
        return true;
    }

    public static boolean hasContactsPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int contactPermission = context.checkSelfPermission(android.Manifest.permission.READ_CONTACTS);
            if (contactPermission == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Both fine and coarse location must be granted. A user who allows only approximate location
     * gets false here.
     */
    public static boolean hasLocationPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int fineLocationPermissions = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            int coarseLocationPermissions = context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);
            if (fineLocationPermissions == PackageManager.PERMISSION_GRANTED && coarseLocationPermissions == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Delegates to hasStoragePermissions, so the two always give the same result.
     */
    public static boolean hasStorageAccess(Context context) {
        if (hasStoragePermissions(context)) {
            return true;
        }
        return false;
    }

    /**
     * All three phone permissions must be granted for true (two before API 26).
     */
    public static boolean hasCallPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int phoneCall = context.checkSelfPermission(android.Manifest.permission.CALL_PHONE);
            // ANSWER_PHONE_CALLS exists from API 26; before it there is nothing to grant.
            int androidPhoneCall = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? context.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) : PackageManager.PERMISSION_GRANTED;
            int phoneState = context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE);
            if (phoneCall == PackageManager.PERMISSION_GRANTED && androidPhoneCall == PackageManager.PERMISSION_GRANTED && phoneState == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Needs both write and read external storage; either one alone yields false.
     */
    public static boolean hasStoragePermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermissions = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermissions = context.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            if (writePermissions == PackageManager.PERMISSION_GRANTED && readPermissions == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
        return true;
    }


    public static void requestCallPermissions(Activity activity, int requestCode) {
        // All three permissions go into one prompt. The results come back to
        // onRequestPermissionsResult in this array order, under requestCode.
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS, android.Manifest.permission.READ_PHONE_STATE},
                requestCode);
    }

    /**
     * Both storage permissions are asked for together, matching the pair that
     * hasStoragePermissions checks.
     */
    public static void requestStoragePermissions(Activity activity, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                requestCode);
    }

    /**
     * Asks for fine and coarse together, since hasLocationPermissions needs both before it returns
     * true.
     */
    public static void requestLocationPermissions(Activity activity, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                requestCode);
    }

    public static void requestContactsPermission(Activity activity, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_CONTACTS}, requestCode);
    }

    /**
     * Does nothing below API 23 or when overlay access is already held, so in those cases the
     * caller gets no onActivityResult for requestCode.
     */
    public static void requestOverlayPermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                // The package: URI opens this app's own entry on the settings page rather than the
                // list of all apps.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Same pattern as the overlay request, using the modify-system-settings screen. It also starts
     * nothing when Settings.System.canWrite already returns true.
     */
    public static void requestWriteSettingsPermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(activity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * From API 29 the intent comes from RoleManager's dialer role request. Earlier versions use
     * the telecom change-default-dialer intent, which names this app's package in an extra. Either
     * way the user's answer comes back to onActivityResult under code.
     */
    public static void requestDialerRole(Activity activity, int code) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = (RoleManager) activity.getSystemService(Context.ROLE_SERVICE);
            intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
        } else {
            intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.getPackageName());
        }
        activity.startActivityForResult(intent, code);

    }
}
