/*
 * Sound completion listener for the theme screen whose callback does nothing. The activity
 * argument is not stored, so the end of playback has no effect.
 */
package app.theme2;

import android.media.MediaPlayer;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_LiveCall.CRTCPN237_237_SetThemeAct;

public class ThemeSoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public ThemeSoundCompletionListener(CRTCPN237_237_SetThemeAct activity) {
    }

    @Override
    public void onCompletion(MediaPlayer player) {
    }


}
