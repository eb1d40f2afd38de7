/*
 * Error side of the theme list request on the live call screen. The success side,
 * ThemeListLoadCallback, hides the same loading view when it finishes, so the view goes away
 * either way.
 */
package app.theme2;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_LiveCallAct;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmptyLoadCallback
        implements Response.ErrorListener {
    public final CRTCPN237_237_LiveCallAct activity;

    public EmptyLoadCallback(final CRTCPN237_237_LiveCallAct activity) {
        this.activity = activity;
    }

    /**
     * A failed list request leaves the grid empty; the loading view goes away.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.binding.loadingView.setVisibility(View.GONE);
    }
}
