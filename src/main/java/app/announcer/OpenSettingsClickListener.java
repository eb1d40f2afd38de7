package app.announcer;

import android.content.Intent;
import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_SettingsAnnounceAct;

import ads.promo.AdCallback;
import ads.promo.AdManager;

/**
 * Listener for opening the announce settings screen through the ad manager.
 */
public class OpenSettingsClickListener implements View.OnClickListener {

    public final CRTCPN237_237_AnnouncerAct announcer;

    public OpenSettingsClickListener(CRTCPN237_237_AnnouncerAct announcer) {
        this.announcer = announcer;
    }

    @Override
    public void onClick(View v) {
        // The click itself starts nothing. The settings screen opens when AdManager invokes
        // onComplete on this callback after the interstitial.
        AdManager.getInstance(this.announcer).showInterstitialIn(this.announcer, new AdCallback() {
            @Override
            public void onComplete() {
                // The announcer activity is both the launching context and the caller of
                // startActivity.
                OpenSettingsClickListener.this.announcer.startActivity(new Intent(OpenSettingsClickListener.this.announcer
                        , CRTCPN237_237_SettingsAnnounceAct.class));
            }
        }, AdManager.mainClickCount);
    }

}
