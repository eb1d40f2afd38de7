/*
 * Handles a tap on a theme's preview image. It first asks AdManager to show an interstitial, and
 * only in the completion callback does it open the preview activity. Image themes pass their URL
 * as "imgDown" with CLEAR_TOP. Video themes open only if the local file exists, passing
 * "videoDown" and "position" with NEW_TASK. Any other type does nothing.
 */
package app.themebg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_PreviewThemeBGAct;

import java.io.File;

import ads.promo.AdCallback;
import ads.promo.AdManager;

public class PreviewClickListener implements View.OnClickListener {

    public final ThemeBgAdapter adapter;
    public final int position;
    public final File file;
    public final ThemeBgAdapter.ThemeViewHolder holder;

    public PreviewClickListener(ThemeBgAdapter adapter, int position, File file, ThemeBgAdapter.ThemeViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to Activity, so the adapter must be built with an Activity
        // or this throws ClassCastException.
        AdManager.getInstance((Activity) adapter.context).showInterstitialIn(AdManager.activity, new AdCallback() {
            @Override
            public void onComplete() {
                // Comparing with type.equals throws if a theme's type is null.
                if (adapter.themes.get(position).type.equals("image")) {
                    adapter.context.startActivity(new Intent(adapter.context, CRTCPN237_237_PreviewThemeBGAct.class).putExtra("imgDown", adapter.themes.get(position).url).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else if (adapter.themes.get(position).type.equals("video")) {
                    // A video that has not been downloaded yet does nothing once the ad completes.
                    if (file.exists()) {
                        holder.progressContainer.setVisibility(View.GONE);
                        Intent intent = new Intent(adapter.context, CRTCPN237_237_PreviewThemeBGAct.class);
                        intent.putExtra("videoDown", adapter.themes.get(position).url);
                        // The position is the same one that formed the local file name
                        // video<position>.mp4 at bind time.
                        intent.putExtra("position", position);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        adapter.context.startActivity(intent);
                    }

                }


            }
        }, AdManager.mainClickCount);
    }
}
