/*
 * Handles a tap on a photo. After AdManager's interstitial callback completes, it decodes the
 * photo's file into the static ThemeOptions.bitmap and then opens CRTCPN237_237_CropActivity. The
 * Intent carries no extras, so the decoded image is left only in that static field.
 */
package app.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad.CRTCPN237_237_CropActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import ads.promo.AdCallback;
import ads.promo.AdManager;
import data.ThemeOptions;

public class PhotoCropClickListener implements View.OnClickListener {

    public final PhotoListAdapter adapter;
    public final int position;

    public PhotoCropClickListener(PhotoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance((Activity)adapter.context).showInterstitialIn((Activity) adapter.context, new AdCallback() {
            @Override
            public void onComplete() {
                Intent intent;
                FileInputStream fs = null;
                try {
                    // If the file is missing, the exception is only printed and fs stays null, and
                    // that null stream is still passed to decodeStream.
                    fs = new FileInputStream(new File(adapter.photos.get(position).path));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // The bitmap is assigned before startActivity, so it is already in place when the
                // crop screen is launched.
                ThemeOptions.bitmap = BitmapFactory.decodeStream(fs);
                try {
                    // The null check covers the missing-file case, where no stream was opened.
                    if (fs != null) fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                intent = new Intent(adapter.context, CRTCPN237_237_CropActivity.class);
                adapter.context.startActivity(intent);
            }
        }, AdManager.mainClickCount);
    }
}
