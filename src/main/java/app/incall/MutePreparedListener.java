/*
 * Silences a media player once it is prepared by setting left and right volume to zero, so
 * playback runs without sound.
 */
package app.incall;

import android.media.MediaPlayer;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_InComingCallAct;

public class MutePreparedListener implements MediaPlayer.OnPreparedListener {

    public MutePreparedListener(CRTCPN237_237_InComingCallAct activity) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setVolume(0F, 0F);
    }
}
