/*
 * Dialog button handler whose only action is to cancel the dialog it belongs to; the activity
 * passed to the constructor is not kept.
 */
package app.location;

import android.content.DialogInterface;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile.CRTCPN237_237_LocationActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(CRTCPN237_237_LocationActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
