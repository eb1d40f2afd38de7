/*
 * Dexter multi-permission listener for the permission activity. It continues rationale prompts at
 * once, without showing any rationale UI. Once the runtime results arrive, it decides whether to
 * launch the write-settings request and when to call proceedToNextStep.
 */
package app.onboarding;

import android.provider.Settings;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_PermissionActivity;

import java.util.List;

/**
 * After the runtime permissions are checked, asks for write-settings access
 * when it is still missing.
 */
public class SystemSettingsPermissionListener implements MultiplePermissionsListener {

    private final CRTCPN237_237_Init_PermissionActivity activity;

    public SystemSettingsPermissionListener(CRTCPN237_237_Init_PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing the token lets Dexter go straight on to the system permission dialog.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (!report.areAllPermissionsGranted()) {
            // If some runtime permission was refused, it returns silently when any is permanently
            // denied or write-settings is already allowed. proceedToNextStep is not called on
            // these paths.
            if (report.isAnyPermissionPermanentlyDenied() || Settings.System.canWrite(activity)) {
                return;
            }
        } else if (Settings.System.canWrite(activity)) {
            // All runtime permissions are granted and write-settings is allowed, so it moves on
            // without any settings request.
            activity.proceedToNextStep();
            return;
        }
        // Reached in two cases, and write-settings is not allowed in either. In one, all runtime
        // permissions are granted. In the other, some are refused but none permanently. Both
        // PermissionUtils fields are set to 1 before the request is launched with code 1001.
        PermissionUtils.systemReqCode = 1;
        PermissionUtils.writeSettingsRequestCode = 1;
        PermissionUtils.requestWriteSettingsPermission(activity, 1001);
        // Called right after the request is launched, without waiting for the settings result.
        activity.proceedToNextStep();
    }
}
