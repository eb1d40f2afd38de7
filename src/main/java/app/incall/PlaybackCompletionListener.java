/*
 * When a player finishes, starts the media player held by the activity's playerView again, so when
 * these are the same player its playback repeats.
 */
package app.incall;

import android.media.MediaPlayer;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_InComingCallAct;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final CRTCPN237_237_InComingCallAct activity;

    public PlaybackCompletionListener(CRTCPN237_237_InComingCallAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.playerView.mediaPlayer.start();
    }
}
