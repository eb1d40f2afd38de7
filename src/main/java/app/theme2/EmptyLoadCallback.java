package app.theme2;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_LiveCallAct;

import x4.p_2;
import x4.t_2;

public class EmptyLoadCallback
        implements p_2.a {
    public EmptyLoadCallback(final CRTCPN237_237_LiveCallAct activity) {
    }

    /**
     * Receives a t_2 and does nothing with it; the activity is not kept.
     */
    @Override
    public void a(t_2 error) {
    }
}
