/*
 * Shows the photo an earlier screen left in ThemeOptions.bitmap and, on the set button, crops it
 * to the screen's aspect ratio around its centre, shrinks it to at most 720 pixels wide, and saves
 * it as Base64 JPEG text in the dial pad preferences. It then broadcasts the change within the app
 * and closes. If no photo is waiting, it shows a message and closes at once. Everything after the
 * null check, including crop(), relies on bitmap being set.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Personalize.CRTCPN237_237_Dialpad;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.io.ByteArrayOutputStream;

import base.BaseActivity;
import data.PreferencesHelper;
import data.ThemeOptions;
import ui.binding.SettingRowBinding;

/**
 * Dial pad background, step 3: the picked photo (ThemeOptions.bitmap), cut to the screen's shape
 * around its centre. Set stores it as the dial pad background ("Dial_Theme_Bg_Img" and the Base64
 * JPEG in "Dial_Theme_Bg_Img_int") and tells an open dial pad ("<package>.USER_ACTION" with
 * "Broadcast_Btn_Bg_Img").
 */
public class CRTCPN237_237_CropActivity extends BaseActivity {
    public SettingRowBinding header;
    public ImageView cropImage;
    public Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_crop);
        header = setHeader(SettingRowBinding.bind(findViewById(R.id.header)), "Dial pad background", "Crop");
        // The photo comes only from this static field, so this screen works only after a screen
        // that fills it.
        bitmap = ThemeOptions.bitmap;
        if (bitmap == null) {
            Toast.makeText(this, "The photo could not be read", Toast.LENGTH_SHORT).show();
            // The return matters: without it the code below would still run and hand a null bitmap
            // to the image view and to crop().
            finish();
            return;
        }
        cropImage = findViewById(R.id.cropImage);
        cropImage.setImageBitmap(bitmap);
        findViewById(R.id.setBackground).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBackground();
            }
        });
    }

    /** The centre of the photo in the screen's proportions, at most 720 pixels wide. */
    public Bitmap crop() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float screenRatio = (float) metrics.widthPixels / metrics.heightPixels;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: a 4000x3000 photo on a 1080x2400 screen (ratio 0.45) is wider than the screen,
        // so width becomes round(3000 * 0.45) = 1350 and the crop starts at x = (4000 - 1350) / 2
        // = 1325, y = 0.
        if ((float) width / height > screenRatio) {
            width = Math.round(height * screenRatio);
        } else {
            height = Math.round(width / screenRatio);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        // Continuing the example, a width of 1350 is over 720, so the crop is scaled to 720 x
        // round(720 * 3000 / 1350) = 720 x 1600, which keeps its proportions.
        if (width > 720) {
            cropped = Bitmap.createScaledBitmap(cropped, 720, Math.round(720f * height / width), true);
        }
        return cropped;
    }

    public void saveBackground() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        crop().compress(Bitmap.CompressFormat.JPEG, 85, out);
        PreferencesHelper prefs = new PreferencesHelper(this);
        // Clearing the colour flag leaves the photo as the only background. commit() writes
        // synchronously, so the values are stored before the broadcast below is sent.
        prefs.preferences.edit().putBoolean("Dial_Theme_Bg_Img", true)
                .putString("Dial_Theme_Bg_Img_int", Base64.encodeToString(out.toByteArray(), Base64.DEFAULT))
                .putBoolean("Dial_Theme_Bg_Color", false).commit();
        Intent intent = new Intent(getPackageName() + ".USER_ACTION");
        // setPackage limits delivery to this app's own receivers.
        intent.setPackage(getPackageName());
        intent.putExtra("Broadcast_Btn_Bg_Img", true);
        sendBroadcast(intent);
        Toast.makeText(this, "Dial pad background set", Toast.LENGTH_SHORT).show();
        finish();
    }
}
