/*
 * Robolectric tests for CRTCPN237_237_CallSer, the service that speaks a ringing caller's name.
 * setUp seeds the announcement texts, three repeats and a 100 ms delay, registers a fake contacts
 * provider, and grants contacts access. ring() starts the service with the caller number and
 * reports the speech engine ready; spoken() reads back what the engine was asked to say.
 * runUntilStopped() keeps pumping the main looper while the repeat threads run, and returns once
 * the service stops itself. The remaining tests switch announcing off, silence the ringer, or
 * shake the accelerometer, and check what is then spoken.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The caller-name announcement of a ringing call. */
@RunWith(RobolectricTestRunner.class)
public class CallSerTest {

    /** The phone's contacts: 5550100 is Alice. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns a cursor with the caller's requested columns and one row only when the lookup
         * URI ends in 5550100; any other number yields an empty cursor, so that caller has no
         * contact name.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The row carries one value, so it fits only a single-column projection; MatrixCursor
            // rejects a row whose length differs from the column count.
            if ("5550100".equals(uri.getLastPathSegment())) cursor.addRow(new Object[]{"Alice"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        // With these values one announcement reads "Hello Alice is calling", said three times with
        // 100 ms between repeats.
        prefs.edit().putString("Before_announcment_pref", "Hello").putString("After_announcment_pref", "is calling")
                .putInt("RepeatSpeakCount", 3).putInt("DelayInMilliSeconds", 100).commit();
        // Registered under the contacts authority, so the service's contact lookups reach Contacts
        // instead of a real address book.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The engine has the announcer's language ("eng", the default of key1).
        ShadowTextToSpeech.addLanguageAvailability(new Locale("eng"));
    }

    // Starts the announcer with the intent the in-call service sends for a ringing call; the engine comes up.
    private ServiceController<CRTCPN237_237_CallSer> ring() {
        ServiceController<CRTCPN237_237_CallSer> controller = Robolectric.buildService(CRTCPN237_237_CallSer.class,
                new Intent(app, CRTCPN237_237_CallSer.class).putExtra("number", "5550100")).create().startCommand(0, 1);
        // The shadow engine never initialises by itself; reporting success here is what lets the
        // service start speaking.
        shadowOf(controller.get().tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return controller;
    }

    private List<String> spoken(CRTCPN237_237_CallSer service) {
        return shadowOf(service.tts).getSpokenTextList();
    }

    // Lets the engine's callbacks and the repeat threads run until the service asks to be stopped.
    private Intent runUntilStopped() throws InterruptedException {
        // At most 1000 rounds of about 10 ms, roughly ten seconds, before giving up and returning
        // null so the caller's assertion fails with a message instead of hanging.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the stopped intent removes it from the queue, so each call sees only newer
            // stops.
            Intent stopped = shadowOf(app).getNextStoppedService();
            if (stopped != null) return stopped;
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void ringingCallSpeaksTheCallerTheSetNumberOfTimesThenStops() throws Exception {
        long start = System.nanoTime();
        CRTCPN237_237_CallSer service = ring().get();
        Intent stopped = runUntilStopped();
        long elapsedMillis = (System.nanoTime() - start) / 1_000_000;

        assertNotNull("the announcer never stopped", stopped);
        assertEquals(CRTCPN237_237_CallSer.class.getName(), stopped.getComponent().getClassName());
        // Three copies match RepeatSpeakCount 3, each with the contact name in place of the
        // number.
        assertEquals(Collections.nCopies(3, "Hello Alice is calling"), spoken(service));
        // Three announcements leave two gaps of 100 ms, so at least 200 ms must pass before the
        // stop.
        assertTrue("repeats come DelayInMilliSeconds apart", elapsedMillis >= 200);
        // The engine reported the language only as LANG_COUNTRY_VAR_AVAILABLE: the installer was offered.
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void withCallOffNothingIsSpoken() throws Exception {
        prefs.edit().putBoolean("call", false).commit();
        CRTCPN237_237_CallSer service = ring().get();
        // Idle, a wait longer than the 100 ms delay, then idle again, so a repeat posted late
        // would still show up before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(150);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(spoken(service).isEmpty());
    }

    @Test
    public void silentRingerIsAnnouncedOnlyWithTheSilentModeSwitchOn() throws Exception {
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        CRTCPN237_237_CallSer service = ring().get();
        assertTrue(spoken(service).isEmpty());

        prefs.edit().putBoolean("AnnouncewhileSilentMode", true).commit();
        // A second service started after the switch is turned on speaks at once.
        assertEquals("Hello Alice is calling", spoken(ring().get()).get(0));
    }

    @Test
    public void shakeStopsTheAnnouncementUnlessTurnedOff() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before the ring so the service finds an accelerometer to listen to.
        shadowOf(sensors).addSensor(accelerometer);
        // Volume lowering is off so that only the shake setting is being tested.
        prefs.edit().putBoolean("shake_device", false).putBoolean("allowVolumeLower", false).commit();
        ServiceController<CRTCPN237_237_CallSer> controller = ring();
        CRTCPN237_237_CallSer service = controller.get();
        // Only the first announcement has been spoken, since the repeat delay has not been run
        // yet.
        assertEquals(1, spoken(service).size());

        // With shake_device off the same movement must not stop the service.
        shake(sensors, accelerometer, 0);
        assertFalse(shadowOf(service).isStoppedBySelf());

        prefs.edit().putBoolean("shake_device", true).commit();
        // The second burst starts one second after the first, so its timestamps never overlap the
        // earlier events.
        shake(sensors, accelerometer, 1_000_000_000L);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Destroying the service must unregister its sensor listener.
        controller.destroy();
        assertTrue("the accelerometer is released", shadowOf(sensors).getListeners().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Waits past two repeat delays; if a repeat were still pending it would have spoken by
        // now, so the count staying at 1 shows the stop also ended the repeats.
        Thread.sleep(250);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, spoken(service).size());
    }

    // Half a second of strong movement, as the accelerometer reports it.
    private void shake(SensorManager sensors, Sensor accelerometer, long from) {
        // Six readings 100 ms apart (100,000,000 ns each) cover half a second at 20 on every axis.
        for (int i = 0; i < 6; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{20, 20, 20}).setTimestamp(from + i * 100_000_000L).build());
        }
    }
}
