/*
 * Click handler for the modify-system-settings button, the counterpart of
 * OverlayPermissionListener. Without write-settings access it opens the settings screen under
 * request code 101 and closes RatingHelper's permission dialog. With access it marks
 * RatingHelper.writeSettingsButton as permitted and disables it.
 */
package app.onboarding;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

public class WriteSettingsListener implements View.OnClickListener {
    public final Activity activity;

    public WriteSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Settings.System.canWrite(activity)) {
          PermissionUtils.requestWriteSettingsPermission(activity, 101);
            if ((RatingHelper.permissionDialog != null) && (RatingHelper.permissionDialog.isShowing())) {
                RatingHelper.permissionDialog.dismiss();
            }
        } else {
            // writeSettingsButton is a static that no shown code assigns, so it must be set before
            // this branch runs.
            RatingHelper.writeSettingsButton.setText("Permitted");
            RatingHelper.writeSettingsButton.setEnabled(false);
        }
    }
}
