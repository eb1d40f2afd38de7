/*
 * Click handler for a back control on the location screen; a click calls onBackPressed on the held
 * activity, like the system back action.
 */
package app.location;

import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_TrackMobile.CRTCPN237_237_LocationActivity;

public class LocationBackListener implements View.OnClickListener {
    public final CRTCPN237_237_LocationActivity activity;

    public LocationBackListener(CRTCPN237_237_LocationActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
