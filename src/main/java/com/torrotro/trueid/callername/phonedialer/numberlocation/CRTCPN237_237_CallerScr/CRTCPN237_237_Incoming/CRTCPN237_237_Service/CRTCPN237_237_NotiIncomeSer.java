/*
 * Runs as a foreground service that keeps the ongoing call notification posted under id 99 for as
 * long as it lives. onCreate creates the channel and registers a CallActionReceiver for three
 * in-app actions. It then reads the ringing state from CRTCPN237_237_InComSer.currentCall and
 * builds the notification around a RemoteViews, leaving the static remoteViews,
 * notificationManager and notification for later updates. isRunning is true from just before
 * startForeground until onDestroy, which unregisters the receiver and removes the notification.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.telecom.Call;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_InComingCallAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import callcontrol.CallActionReceiver;

/**
 * The call notification (id 99) while a call is on: caller name, state or time, accept (ringing
 * only) and end. Its buttons and its body send broadcasts to a CallActionReceiver registered here.
 * The call timer and the status ticker update remoteViews and notify again under the same id.
 */
public class CRTCPN237_237_NotiIncomeSer extends Service {
    public static final String CHANNEL_ID = "incoming_calls";

    /**
     * Set in onCreate just before startForeground and cleared at the start of onDestroy.
     */
    public static boolean isRunning = false;
    public static RemoteViews remoteViews;
    public static NotificationManager notificationManager;
    public static Notification notification;

    public CallActionReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26; below that the builder's PRIORITY_HIGH setting is what
        // applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.crtcpn237_237_calls_channel), NotificationManager.IMPORTANCE_HIGH));
        }

        // Registered before the notification is built, so its buttons have a receiver from the
        // first moment. RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, which
        // matches actionIntent setting the package.
        receiver = new CallActionReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("notification_click");
        filter.addAction("end_current_call");
        filter.addAction("accept_current_call");
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Ringing is decided once, here: with no current call, or a call in any other state, the
        // accept button is hidden and no full-screen intent is set.
        boolean ringing = CRTCPN237_237_InComSer.currentCall != null
                && CRTCPN237_237_InComSer.currentCall.getState() == Call.STATE_RINGING;
        remoteViews = new RemoteViews(getPackageName(), R.layout.crtcpn237_237_call_notification);
        // Request codes 0, 1, 2 and 3 all differ, so none of the four PendingIntents replaces
        // another under FLAG_UPDATE_CURRENT.
        remoteViews.setOnClickPendingIntent(R.id.accept, actionIntent("accept_current_call", 1));
        remoteViews.setOnClickPendingIntent(R.id.end, actionIntent("end_current_call", 2));
        remoteViews.setViewVisibility(R.id.accept, ringing ? View.VISIBLE : View.GONE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.crtcpn237_237_call_small)
                .setCustomContentView(remoteViews)
                .setContentIntent(actionIntent("notification_click", 0))
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true);
        // The full-screen intent lets the system launch the incoming-call activity rather than
        // only show the notification; FLAG_ACTIVITY_NEW_TASK is needed because a service has no
        // task of its own.
        if (ringing) {
            builder.setFullScreenIntent(PendingIntent.getActivity(this, 3,
                    new Intent(this, CRTCPN237_237_InComingCallAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);
        }
        notification = builder.build();
        isRunning = true;
        // The same id 99 is what onDestroy cancels, and any later notify has to use it to replace
        // this notification rather than add a second one.
        startForeground(99, notification);
    }

    // A broadcast to the receiver above, kept inside this app.
    public PendingIntent actionIntent(String action, int requestCode) {
        // FLAG_IMMUTABLE is required for PendingIntents from API 31; the broadcast carries only
        // its action, so the receiver tells the buttons apart by action alone.
        Intent intent = new Intent(action).setPackage(getPackageName());
        return PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // All the work happens in onCreate; START_NOT_STICKY means the system does not recreate
        // the service after killing the process.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(receiver);
        stopForeground(true);
        notificationManager.cancel(99);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null: the service can only be started and stopped, never bound.
        return null;
    }
}
