/*
 * Click handler for the draw-over-apps button. Without that access it opens the system settings
 * screen under request code 100 and closes RatingHelper's shared permission dialog. With access it
 * marks RatingHelper.overlayButton as permitted and disables it.
 */
package app.onboarding;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;

public class OverlayPermissionListener implements View.OnClickListener {
    public final Activity activity;

    public OverlayPermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!Settings.canDrawOverlays(activity)) {
          PermissionUtils.requestOverlayPermission(activity, 100);
            // The null and isShowing checks let this run whether or not the shared dialog was ever
            // created or is still open.
            if ((RatingHelper.permissionDialog != null) && (RatingHelper.permissionDialog.isShowing())) {
                RatingHelper.permissionDialog.dismiss();
            }
        } else {
            // overlayButton is a static that no shown code assigns, so it must be set before this
            // branch runs.
            RatingHelper.overlayButton.setText("Permitted");
            RatingHelper.overlayButton.setEnabled(false);
        }
    }
}
