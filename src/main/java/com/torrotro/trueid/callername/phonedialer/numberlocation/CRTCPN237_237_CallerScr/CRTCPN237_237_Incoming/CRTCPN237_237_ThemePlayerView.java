/*
 * Plays one video at a time on this TextureView. The player gets a Surface straight away in play
 * when the texture already exists, or later in onSurfaceTextureAvailable. Each play releases the
 * previous player first, and the owner calls release when the video is no longer needed.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Full-screen video behind the ringing screen. mediaPlayer is the player of the theme being shown
 * (null when none); it starts once prepared, after the given prepared listener has run.
 */
public class CRTCPN237_237_ThemePlayerView extends TextureView implements TextureView.SurfaceTextureListener {
    public MediaPlayer mediaPlayer;

    public CRTCPN237_237_ThemePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void play(String path, final MediaPlayer.OnPreparedListener preparedListener, MediaPlayer.OnCompletionListener completionListener) {
        // Releasing first means at most one player holds the surface, and a quick second play
        // drops the first one's pending prepare.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // preparedListener is called unguarded, so it must be non-null; it runs before
                // start, so it can set looping or volume on mp.
                preparedListener.onPrepared(mp);
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(completionListener);
        try {
            // A file path or an android.resource:// address (the bundled default theme).
            mediaPlayer.setDataSource(getContext(), Uri.parse(path));
            // Before the texture exists, the player is prepared without a surface;
            // onSurfaceTextureAvailable attaches one when it appears.
            if (isAvailable()) {
                mediaPlayer.setSurface(new Surface(getSurfaceTexture()));
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A theme file that is gone or unreadable leaves the plain background.
            e.printStackTrace();
            release();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        // Returning true lets the view release the SurfaceTexture itself; the player is detached
        // first so it does not keep drawing to that surface.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
