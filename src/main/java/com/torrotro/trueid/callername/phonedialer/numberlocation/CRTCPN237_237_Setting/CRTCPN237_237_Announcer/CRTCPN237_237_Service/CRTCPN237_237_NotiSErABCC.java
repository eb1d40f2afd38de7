/*
 * Watches posted notifications and, while the battery is above a set level, picks out new-message
 * notifications from messaging apps and from Samsung packages. For messaging apps it records the
 * sender and text in the static fields lastSender and lastMessageText, then starts
 * CRTCPN237_237_SMSSer when the "sms" setting is on; the Samsung branch only records them.
 * onCreate sets context and prefs, which onNotificationPosted needs, and a disconnected listener
 * asks the system to rebind it.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_Service;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public class CRTCPN237_237_NotiSErABCC extends NotificationListenerService {

    public Context context;
    public Intent smsIntent;
    public SharedPreferences prefs;

    /**
     * Both are written on each matching notification; only lastMessageText is initialized to "",
     * and lastSender starts null.
     */
    public static String lastSender, lastMessageText = "";


    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public void onListenerDisconnected() {
        // Restart Listener if it stops
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // requestRebind exists only from Android N.
            requestRebind(new ComponentName(this, CRTCPN237_237_NotiSErABCC.class));
        }
        super.onListenerDisconnected();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        prefs.getString("Specific_name_4_unknown_sms",
                "an unknown ");
        prefs.getBoolean("Announce_unknow_pref_switch_sms",
                true);
        prefs.getString("Before_announcment_pref_sms",
                "You have a message from !");
        prefs.getString("After_announcment_pref_sms",
                "! and the message is ");
        prefs.getString("Specific_name_4_unknown_sms",
                "an unknown ");
        prefs.getBoolean("Announce_unknow_pref_switch_sms",
                true);

        context = this;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Only announce while the battery level is above the configured percentage
        boolean announce;
        try {
            // The threshold comes from "battry_precent_pref" and defaults to 15.
            int threshold = context.getSharedPreferences("SpeakCallerName", MODE_PRIVATE)
                    .getInt("battry_precent_pref", 15);
            try {
                // A null receiver returns the sticky ACTION_BATTERY_CHANGED broadcast without
                // registering anything. The level must be strictly above the threshold: at 15 with
                // the default of 15 nothing is announced, and at 16 it is. A missing level gives
                // -1, which fails any non-negative threshold.
                Intent intent = context.registerReceiver(null,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                announce = level > threshold;
            } catch (RuntimeException e) {
                // If the battery cannot be read, announcing depends only on the threshold being
                // non-negative.
                announce = threshold >= 0;
            }
        } catch (RuntimeException e) {
            // A failure reading the setting blocks announcing.
            announce = false;
        }
        if (announce) {
            try {
                // Package names are matched by substring, so any package containing one of these
                // words counts.
                if (sbn.getPackageName().contains("messaging")
                        || sbn.getPackageName().contains("mms")
                        || sbn.getPackageName().contains("conversations")) {
                    Bundle extras = sbn.getNotification().extras;
                    String notificationText;

                    if (extras != null) {
                        // A missing text or title throws here, and the outer catch drops the
                        // notification.
                        notificationText = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString();
                        String notificationTitle = extras.getCharSequence(Notification.EXTRA_TITLE).toString();
                        // Text containing "messages" is skipped; only other texts are recorded.
                        if (!notificationText.contains("messages")) {
                            // A title containing "+" is stored as the sender "unknown" instead of
                            // the title itself.
                            if (notificationTitle.contains("+")) {
                                lastSender = "unknown";
                            } else {
                                lastSender = notificationTitle;
                            }
                            lastMessageText = notificationText;
                            smsIntent = new Intent(context, CRTCPN237_237_SMSSer.class);
                            boolean smsEnabled = prefs
                                    .getBoolean("sms", false);
                            // The "sms" setting defaults to false, so by default the message is
                            // stored but no service is started.
                            if (smsEnabled) {
                                context.startService(smsIntent);
                            }
                        }
                    }
                } else if (sbn.getPackageName().equals("com.samsung.android.incallui")
                        || sbn.getPackageName().equals("com.samsung.android")) {
                    Bundle extras = sbn.getNotification().extras;
                    String notificationText;

                    if (extras != null) {
                        notificationText = sbn.getNotification().extras.getString(Notification.EXTRA_TEXT);
                        String notificationTitle = extras.getString(Notification.EXTRA_TITLE);
                        // Unlike the branch above, this one needs "message" in the text, checks
                        // only the title's first character and starts no service.
                        if (notificationText.contains("message")) {
                            if (notificationTitle.startsWith("+")) {
                                lastSender = "unknown";
                            } else {
                                lastSender = notificationTitle;
                            }
                            lastMessageText = notificationText;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
