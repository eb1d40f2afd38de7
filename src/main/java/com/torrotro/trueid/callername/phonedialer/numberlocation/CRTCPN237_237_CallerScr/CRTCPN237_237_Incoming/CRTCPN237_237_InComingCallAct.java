/*
 * Shows the ringing call from InComSer.currentCall, resolves its number to a contact name, and
 * hands answer and hang up to click listeners from app.incall. The saved caller theme plays in
 * playerView, while a wake-lock task and a delayed NotificationRefresher run alongside. The static
 * screen field lets the service close the live instance. onDestroy cancels pending handler work,
 * releases the player, and clears the field only if it still points here.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service.CRTCPN237_237_InComSer;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import app.calltimer.CallUtils;
import app.incall.AnswerClickListener;
import app.incall.HangUpClickListener;
import app.incall.MutePreparedListener;
import app.incall.NotificationRefresher;
import app.incall.PlaybackCompletionListener;
import app.incall.WakeLockTask;
import ua.PreferencesEditor;

/**
 * The ringing screen: caller name and number, answer and hang up, and the applied caller theme
 * ("savedTheme") played muted and looped behind them.
 */
public class CRTCPN237_237_InComingCallAct extends AppCompatActivity {
    /** The ringing screen on show, so that closeScreen works from any instance. */
    public static CRTCPN237_237_InComingCallAct screen;

    public CRTCPN237_237_ThemePlayerView playerView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtcpn237_237_activity_incoming_call);
        screen = this;
        playerView = findViewById(R.id.playerView);

        // With no current call, the caller texts keep their layout defaults.
        if (CRTCPN237_237_InComSer.currentCall != null) {
            Uri handle = CRTCPN237_237_InComSer.currentCall.getDetails().getHandle();
            // getSchemeSpecificPart drops the URI scheme, so tel:5551234 gives 5551234. A missing
            // handle gives an empty number.
            String number = handle != null ? handle.getSchemeSpecificPart() : "";
            // When the returned name equals the number, the number line below is left blank so the
            // same text does not appear twice.
            String name = CallUtils.lookupContactName(number, this);
            ((TextView) findViewById(R.id.callerName)).setText(name);
            ((TextView) findViewById(R.id.callerNumber)).setText(name.equals(number) ? "" : number);
        }

        findViewById(R.id.answer).setOnClickListener(new AnswerClickListener(this));
        findViewById(R.id.hangUp).setOnClickListener(new HangUpClickListener(this));

        playTheme();
        new WakeLockTask(this).execute();
        // Once the call notification is up its accept button is shown; with no call service the
        // screen goes.
        handler.postDelayed(new NotificationRefresher(this), 1000);
    }

    // The theme applied on the theme screen: played when themes are on and one is saved.
    public void playTheme() {
        PreferencesEditor preferences = new PreferencesEditor(this);
        // The theme switch must be on and a non-empty savedTheme must be stored; otherwise nothing
        // plays behind the caller.
        String savedTheme = preferences.preferences.getString("savedTheme", "");
        if (preferences.isThemeEnabled() && savedTheme != null && !savedTheme.isEmpty()) {
            playerView.play(savedTheme, new MutePreparedListener(this), new PlaybackCompletionListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // finishAndRemoveTask also removes the screen's task, which the service started with
        // FLAG_ACTIVITY_NEW_TASK.
        finishAndRemoveTask();
    }

    /** Closes the ringing screen on show, if any; works on any instance, also one made with new. */
    public void closeScreen(Context context) {
        if (screen != null) {
            screen.finishAndRemoveTask();
        }
    }

    @Override
    protected void onDestroy() {
        // Removing every callback and message stops a pending NotificationRefresher from running
        // against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        if (playerView != null) {
            // The player is released on every exit path: back, hang up or closeScreen.
            playerView.release();
        }
        // As on the ongoing-call screen, a newer ringing screen keeps its static reference.
        if (screen == this) {
            screen = null;
        }
        super.onDestroy();
    }
}
