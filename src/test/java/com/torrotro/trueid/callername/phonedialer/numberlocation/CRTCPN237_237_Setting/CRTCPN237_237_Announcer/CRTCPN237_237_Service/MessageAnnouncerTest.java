/*
 * Robolectric tests for message announcing: CRTCPN237_237_NotiSErABCC receives posted
 * notifications and, when allowed, starts CRTCPN237_237_SMSSer, which speaks the message and stops
 * itself. setUp seeds the SMS before and after texts and creates the listener, battery() sets the
 * level the listener sees, and post() builds a chat notification for it. speak() replays the
 * listener's start intent into a real SMSSer and returns the last spoken text. A separate test
 * runs CRTCPN237_237_NotiSer on its own and checks its fixed phrase, that it stops after one
 * announcement, and that it releases the sensor.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;

/** A message notification reaches the listener, which has SMSSer speak it; NotiSer speaks the generic one. */
@RunWith(RobolectricTestRunner.class)
public class MessageAnnouncerTest {
    private Application app;
    private SharedPreferences prefs;
    private CRTCPN237_237_NotiSErABCC listener;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        // With these texts an announcement reads "Message from <sender> says <text>".
        prefs.edit().putString("Before_announcment_pref_sms", "Message from")
                .putString("After_announcment_pref_sms", "says").commit();
        // The listener is only created, not bound; the tests call onNotificationPosted on it
        // directly.
        listener = Robolectric.buildService(CRTCPN237_237_NotiSErABCC.class).create().get();
    }

    private void battery(int level) {
        // A sticky broadcast stays in place, so the battery level is available to anything that
        // reads the last battery intent afterwards.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
    }

    // Posts a notification of the messaging app; its text carries a style span, as chat texts often do.
    private void post(String title) {
        SpannableString text = new SpannableString("See you at 5");
        // Bold on the first three characters, "See"; the spoken result must still be the plain
        // text.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        Notification notification = new Notification.Builder(app, "messages")
                .setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle(title).setContentText(text).build();
        // Arguments are package, op package, id 1, no tag, uid 10100, pid 0, the notification, the
        // current user, no override group key and post time 0.
        listener.onNotificationPosted(new StatusBarNotification("com.google.android.apps.messaging",
                "com.google.android.apps.messaging", 1, null, 10100, 0, notification, Process.myUserHandle(), null, 0));
    }

    // Runs SMSSer as Android would with the intent the listener sent, and returns what it said.
    private String speak(Intent intent) {
        // startCommand(0, 1) hands over the listener's intent as the first start, with no flags.
        CRTCPN237_237_SMSSer sms = Robolectric.buildService(CRTCPN237_237_SMSSer.class, intent).create().startCommand(0, 1).get();
        shadowOf(sms.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        // SMSSer must stop itself once it has spoken.
        assertTrue(shadowOf(sms).isStoppedBySelf());
        return shadowOf(sms.tts).getLastSpokenText();
    }

    @Test
    public void messageIsSpokenWhenSmsIsOn() {
        prefs.edit().putBoolean("sms", true).commit();
        battery(80);
        post("Bob");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CRTCPN237_237_SMSSer.class.getName(), started.getComponent().getClassName());
        // Title "Bob" takes the sender slot, and the content text follows the after text.
        assertEquals("Message from Bob says See you at 5", speak(started));

        // A sender shown as a number is said by the name set for unknown senders.
        prefs.edit().putString("Specific_name_4_unknown_sms", "someone").commit();
        post("+1 555 0100");
        assertEquals("Message from someone says See you at 5", speak(shadowOf(app).getNextStartedService()));
    }

    @Test
    public void nothingIsSpokenWithSmsOffOrLowBattery() {
        battery(80);
        post("Bob");
        // With "sms" never set, messages are not announced and no service starts.
        assertNull(shadowOf(app).getNextStartedService());

        prefs.edit().putBoolean("sms", true).commit();
        battery(15); // the default level: announcing needs more than 15%
        post("Bob");
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void notificationSpeakerSaysItsPhraseOnceThenStopsAndReleasesTheSensor() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ShadowTextToSpeech.addLanguageAvailability(Locale.US); // the language "eng" has its voice data
        // Zero repeats, so the phrase must be said exactly once before the stop.
        prefs.edit().putInt("RepeatSpeakCount", 0).commit();
        ServiceController<CRTCPN237_237_NotiSer> controller = Robolectric.buildService(CRTCPN237_237_NotiSer.class).create().startCommand(0, 1);
        CRTCPN237_237_NotiSer speaker = controller.get();
        shadowOf(speaker.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Sir You have new Notification", shadowOf(speaker.tts).getLastSpokenText());
        // With the language available no voice-data install screen is opened.
        assertNull("no voice-data installer", shadowOf(app).getNextStartedActivity());
        assertEquals(CRTCPN237_237_NotiSer.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroying the service must remove its accelerometer listener.
        controller.destroy();
        assertTrue("the accelerometer is released", shadowOf(sensors).getListeners().isEmpty());
    }
}
