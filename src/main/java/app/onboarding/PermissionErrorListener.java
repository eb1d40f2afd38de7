/*
 * Dexter error listener for the permission activity. Any failure of the permission request itself
 * shows the same short toast, whatever the DexterError value. The request is not retried and the
 * error is not logged.
 */
package app.onboarding;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_InitialScreens.CRTCPN237_237_Init_PermissionActivity;

/**
 * Shows an error toast when the permission request fails.
 */
public class PermissionErrorListener implements PermissionRequestErrorListener {

    private final CRTCPN237_237_Init_PermissionActivity activity;

    public PermissionErrorListener(CRTCPN237_237_Init_PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError dexterError) {
        // The toast is built from the application context, not from the permission activity
        // itself.
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
