/*
 * Picks what to preview from the intent: an "imgDown" URL is loaded into previewImage with Glide.
 * Failing that, a "videoDown" extra makes the screen loop a local file chosen by "position" and
 * shows the set-theme control. With neither extra, only the header is shown. setAsCallerTheme
 * writes the file into ThemeOptions before the interstitial, then opens CRTCPN237_237_SetThemeAct
 * with the path under "video", which that screen previews without a download.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_SetThemeAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.io.File;

import ads.promo.AdCallback;
import ads.promo.AdManager;
import base.BaseActivity;
import data.ThemeOptions;
import ui.binding.SettingRowBinding;

/**
 * Full-screen preview of a theme background (PreviewClickListener): an image by its URL (extra
 * "imgDown"), or a video downloaded by the theme-background grid (extras "videoDown" and
 * "position"; the file is Downloads/Default_Video/video<position>.mp4), which can be set as the
 * caller theme.
 */
public class CRTCPN237_237_PreviewThemeBGAct extends BaseActivity {
    public SettingRowBinding header;
    public ImageView previewImage;
    public VideoView previewVideo;
    public File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_preview_theme_bg);
        header = setHeader(SettingRowBinding.bind(findViewById(R.id.header)), "Theme background", null);
        previewImage = findViewById(R.id.previewImage);
        previewVideo = findViewById(R.id.previewVideo);

        String image = getIntent().getStringExtra("imgDown");
        // When both extras are present, the image wins and the video branch is never reached.
        if (image != null) {
            header.subtitle.setText("Image");
            previewImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(image).into(previewImage);
        } else if (getIntent().hasExtra("videoDown")) {
            header.subtitle.setText("Video");
            // The grid saves each video under its position, not under the URL it passes.
            videoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Default_Video",
                    "video" + getIntent().getIntExtra("position", 0) + ".mp4");
            previewVideo.setVisibility(View.VISIBLE);
            previewVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                }
            });
            previewVideo.setVideoPath(videoFile.getAbsolutePath());
            previewVideo.start();
            View setTheme = findViewById(R.id.setTheme);
            setTheme.setVisibility(View.VISIBLE);
            setTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAsCallerTheme();
                }
            });
        }
    }

    /** Opens the set-theme screen with this video (ThemeOptions.themeType 2 = a theme background). */
    public void setAsCallerTheme() {
        // Set before the ad runs, so the values are in place when SetThemeAct reads themeType in
        // onCreate; type 2 makes it read the "video" extra passed below.
        ThemeOptions.themeType = 2;
        ThemeOptions.themePath = videoFile.getAbsolutePath();
        ThemeOptions.themeName = videoFile.getName();
        AdManager.getInstance(this).showInterstitialIn(this, new AdCallback() {
            @Override
            public void onComplete() {
                startActivity(new Intent(CRTCPN237_237_PreviewThemeBGAct.this, CRTCPN237_237_SetThemeAct.class)
                        .putExtra("video", videoFile.getAbsolutePath()));
            }
        }, AdManager.mainClickCount);
    }
}
