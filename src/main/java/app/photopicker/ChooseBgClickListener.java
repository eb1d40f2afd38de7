/*
 * Handles a tap on a photo group row. It asks AdManager to show an interstitial, and once the
 * callback completes it starts CRTCPN237_237_AllChooseBgActivity with the group's key under the
 * extra "BID".
 */
package app.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_ChooseBg.CRTCPN237_237_AllChooseBgActivity;

import ads.promo.AdCallback;
import ads.promo.AdManager;

public class ChooseBgClickListener implements View.OnClickListener {
    public final ChooseBgAdapter adapter;
    public final int position;

    public ChooseBgClickListener(ChooseBgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // adapter.context must be an Activity, or both casts throw ClassCastException.
        AdManager.getInstance((Activity)adapter.context).showInterstitialIn((Activity) adapter.context, new AdCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(adapter.context, CRTCPN237_237_AllChooseBgActivity.class);
                // The key is looked up when the ad callback completes, using the position captured
                // at bind time.
                intent.putExtra("BID", adapter.keys.get(position));
                adapter.context.startActivity(intent);
            }
        }, AdManager.mainClickCount);
    }
}
