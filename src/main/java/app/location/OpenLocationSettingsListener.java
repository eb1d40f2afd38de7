/*
 * Dialog button handler that takes the user from the location activity to the system location
 * source settings screen.
 */
package app.location;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile.CRTCPN237_237_LocationActivity;

public class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
    public final CRTCPN237_237_LocationActivity activity;

    public OpenLocationSettingsListener(CRTCPN237_237_LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent names only an action and no class, so the system chooses the settings screen
        // that opens.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
