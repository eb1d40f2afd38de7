/*
 * Refreshes the in-call screen and the ongoing call notification once a second from the shared
 * current call held by the incoming-call service. Each run computes the time since the call
 * connected, picks a name and picture (a fixed conference label or a contact lookup), writes them
 * into the activity binding when it is showing, and pushes them into the notification once its
 * service is running. The activity writes depend on the static isShowing flag, and the
 * notification writes depend on the service's static remoteViews, notification and
 * notificationManager. Every run posts itself again on CallUtils.uiHandler, so that handler must
 * exist before the first post.
 */
package app.calltimer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telecom.Call;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_CallIncomingAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service.CRTCPN237_237_InComSer;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service.CRTCPN237_237_NotiIncomeSer;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import com.amulyakhare.textdrawable.TextDrawable;
import data.ThemeOptions;
import com.bumptech.glide.Glide;

import java.util.concurrent.TimeUnit;

public class CallTimerTask implements Runnable {
    public final Context context;
    /**
     * Drawable shown under the initials when the caller has no contact photo.
     */
    public final int iconRes;

    public CallTimerTask(Context context, int iconRes) {
        this.context = context;
        this.iconRes = iconRes;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void run() {
        // Elapsed call time in milliseconds, taken as wall-clock now minus the connect time; below
        // Android M it stays 0.
        long connectTimeMillis = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? System.currentTimeMillis() - CRTCPN237_237_InComSer.currentCall.getDetails().getConnectTimeMillis() : 0;
        String time = null;
        String number = "";
        String name = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // A duration is only shown while the call is active or on hold; any other state blanks
            // the timer text.
            if (CRTCPN237_237_InComSer.currentCall.getState() == Call.STATE_ACTIVE || CRTCPN237_237_InComSer.currentCall.getState() == Call.STATE_HOLDING) {
                // Hours, then the minutes and seconds left after removing whole hours and minutes;
                // for example 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3,725 − 3,720 = 5
                // seconds, formatted as "01:02:05".
                time = String.format("%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(connectTimeMillis)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(connectTimeMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(connectTimeMillis))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(connectTimeMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(connectTimeMillis)))});

                // The binding is static, so each write to it is gated on the activity's isShowing
                // flag.
                if (CRTCPN237_237_CallIncomingAct.isShowing) {
                    CRTCPN237_237_CallIncomingAct.binding.callTimer.setText(time);
                }
            } else {
                time = "";
            }

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CallUtils.isConferenceCall(CRTCPN237_237_InComSer.currentCall)) {
                name = "Conference";
                // A conference has no single contact, so a fixed "CC" initials drawable with
                // colour 0 is layered over the generic image.
                TextDrawable drawable = ((TextDrawable.Builder) TextDrawable.builder()).build("CC", 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && CRTCPN237_237_CallIncomingAct.isShowing) {
                    CRTCPN237_237_CallIncomingAct.binding.contactImage.setForeground(drawable);
                }
                if (CRTCPN237_237_CallIncomingAct.isShowing) {
                    CRTCPN237_237_CallIncomingAct.binding.contactImage.setImageResource(R.drawable.crtcpn237_237_cnt1);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The scheme-specific part drops the URI scheme, so a handle of "tel:12345"
                    // yields "12345".
                    number = CRTCPN237_237_InComSer.currentCall.getDetails().getHandle().getSchemeSpecificPart();
                }
                // Yields the contact's display name, or the number unchanged when no contact
                // matches.
                name = CallUtils.lookupContactName(number, this.context);
                String photoUri = ThemeOptions.getPhotoUri(number, this.context);
                TextDrawable initialsDrawable = ((TextDrawable.Builder) TextDrawable.builder()).build(ThemeOptions.getInitials(name), 0);
                if (photoUri != null) {
                    if (CRTCPN237_237_CallIncomingAct.isShowing) {
                        // The photo URI is looked up a second time here rather than reusing
                        // photoUri.
                        Glide.with(this.context).load(Uri.parse(ThemeOptions.getPhotoUri(number, this.context))).into(CRTCPN237_237_CallIncomingAct.binding.contactImage);
                    }

                } else if (CRTCPN237_237_CallIncomingAct.isShowing) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        CRTCPN237_237_CallIncomingAct.binding.contactImage.setForeground(initialsDrawable);
                    }
                    // With no photo, the initials sit in the foreground over the iconRes image.
                    CRTCPN237_237_CallIncomingAct.binding.contactImage.setImageResource(this.iconRes);
                }
            }
        }

        // Without a saved contact the name is the number itself, so the number line is blanked
        if (name.equals(number)) {
            // A single space rather than an empty string is written to the number line.
            number = " ";
        }

        if (CRTCPN237_237_CallIncomingAct.isShowing) {
            CRTCPN237_237_CallIncomingAct.binding.numberText.setText(number);
            CRTCPN237_237_CallIncomingAct.binding.nameText.setText(name);
        }
        // Until the call notification is up there is no notification to update.
        if (!CRTCPN237_237_NotiIncomeSer.isRunning) {
            CallUtils.uiHandler.postDelayed(this, 1000);
            return;
        }
        // A trailing space is appended, so a blank timer still sends one space.
        CRTCPN237_237_NotiIncomeSer.remoteViews.setTextViewText(R.id.time, time + " ");
        CRTCPN237_237_NotiIncomeSer.remoteViews.setTextViewText(R.id.callname, name);
        // The fixed id 99 makes each tick replace the same notification rather than add a new one.
        CRTCPN237_237_NotiIncomeSer.notificationManager.notify(99, CRTCPN237_237_NotiIncomeSer.notification);
        // Reposting on both exit paths keeps the one-second refresh going whether or not the
        // notification exists yet.
        CallUtils.uiHandler.postDelayed(this, 1000);
    }
}
