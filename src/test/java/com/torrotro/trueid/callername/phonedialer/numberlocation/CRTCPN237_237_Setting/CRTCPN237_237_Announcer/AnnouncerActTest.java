/*
 * Robolectric tests for the announcer settings screens, checking that each one reads and writes
 * the "SpeakCallerName" preferences. Every test opens CRTCPN237_237_AnnouncerAct through open(),
 * clicks its widgets and compares the stored values against the preferences file obtained in
 * setUp. The call switch test answers the phone permission request through answer(), which feeds a
 * result back as the system dialog would. The message-reading test follows the notification access
 * dialog through to CRTCPN237_237_NotiSer speaking. The last test walks from the announcer to the
 * settings screen and on to the pitch screen, each started from the intent the previous screen
 * launched.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.CompoundButton;
import java.util.Locale;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_Service.CRTCPN237_237_NotiSErABCC;
import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_Service.CRTCPN237_237_NotiSer;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import ui.binding.AnnouncerBinding;

/** The announcer settings screens write the SpeakCallerName values the services read. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncerActTest {
    /**
     * Order matters: answer() sends one result per entry of this array, matched by position, in
     * the same order as these permissions.
     */
    private static final String[] PHONE = {Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.READ_PHONE_STATE};
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Same file name the services read, so a value seen here is the value they would act on.
        prefs = app.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
    }

    private CRTCPN237_237_AnnouncerAct open() {
        // setup() runs create, start, resume and makes the activity visible, so bindings and
        // listeners exist before any click.
        return Robolectric.buildActivity(CRTCPN237_237_AnnouncerAct.class).setup().get();
    }

    @Test
    public void switchesShowStoredValuesAndEachToggleWritesItsKey() {
        // Granted up front so clicking the call switch in this test never detours through a
        // permission request.
        shadowOf(app).grantPermissions(PHONE);
        prefs.edit().putBoolean("call", false).putBoolean("shake_device", false).putBoolean("sms", true)
                .putBoolean("AnnouncewhileSilentMode", true).commit();
        AnnouncerBinding b = open().binding;
        // Each row is widget, preference key and the state it must show first. Keys left out of
        // the seed show their defaults: announceWhenCallReceived and AnnouncewhileVibrationMode
        // off, allowVolumeLower on.
        Object[][] toggles = {{b.callSwitch, "call", false}, {b.callReceivedSwitch, "announceWhenCallReceived", false},
                {b.shakeSwitch, "shake_device", false}, {b.silentSwitch, "AnnouncewhileSilentMode", true},
                {b.vibrationSwitch, "AnnouncewhileVibrationMode", false}, {b.volumeLowerSwitch, "allowVolumeLower", true},
                {b.smsSwitch, "sms", true}};
        for (Object[] t : toggles) {
            CompoundButton toggle = (CompoundButton) t[0];
            String key = (String) t[1];
            boolean shown = (Boolean) t[2];
            assertEquals(key + " shown", shown, toggle.isChecked());
            toggle.performClick();
            // The read default is the old state, so if a click writes nothing the old value comes
            // back and the check fails; only a written, flipped value passes.
            assertEquals(key + " written", !shown, prefs.getBoolean(key, shown));
        }
        // Text colour of the call label after all the toggles, compared against the app's black
        // colour resource.
        assertEquals(app.getColor(R.color.crtcpn237_black), b.callLabel.getCurrentTextColor());
    }

    // Answers the system's permission dialog; Android returns the answer to the activity as a result.
    private void answer(Activity activity, int result) {
        // One result per permission in PHONE; all three share the same answer.
        int[] results = {result, result, result};
        // Robolectric turns requestPermissions into a started activity for result, so the answer
        // comes back as its result, carrying the permission names and grant codes in the
        // request-permissions extras.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PHONE)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void callSwitchAsksForPhonePermissionsAndFollowsTheAnswer() {
        prefs.edit().putBoolean("call", false).commit();
        CRTCPN237_237_AnnouncerAct announcer = open();
        announcer.binding.callSwitch.performClick();
        // The click only requests permissions, under the activity's CALL_PERMISSION_REQUEST code;
        // the preference is still false, so the switch waits for the answer before it stores
        // anything.
        assertEquals(CRTCPN237_237_AnnouncerAct.CALL_PERMISSION_REQUEST, shadowOf(announcer).getLastRequestedPermission().requestCode);
        assertFalse(prefs.getBoolean("call", true));

        // A denial leaves the switch unchecked and leaves "call" false.
        answer(announcer, PackageManager.PERMISSION_DENIED);
        assertFalse(announcer.binding.callSwitch.isChecked());
        assertFalse(prefs.getBoolean("call", true));

        announcer.binding.callSwitch.performClick();
        // Permissions are granted before the answer arrives, so the system's state agrees with the
        // granted result the activity receives.
        shadowOf(app).grantPermissions(PHONE);
        answer(announcer, PackageManager.PERMISSION_GRANTED);
        assertTrue(announcer.binding.callSwitch.isChecked());
        assertTrue(prefs.getBoolean("call", false));
    }

    @Test
    public void messageReadingAsksForNotificationAccessOfTheListener() {
        CRTCPN237_237_AnnouncerAct announcer = open();
        announcer.binding.smsContentSwitch.performClick();
        // The preference is written at the click, before the access dialog is even answered.
        assertTrue(prefs.getBoolean("smsContent", false));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the dialog button so the settings intent has been started before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Peeked rather than taken, so the same intent can be handed back as the result below.
        Intent settings = shadowOf(announcer).peekNextStartedActivityForResult().intent;
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", settings.getAction());
        // Back without granting access: reading stays off.
        shadowOf(announcer).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertFalse(announcer.binding.smsContentSwitch.isChecked());
        assertFalse(prefs.getBoolean("smsContent", true));
        // The detail switch follows the content switch and stays disabled while reading is off.
        assertFalse(announcer.binding.smsDetailSwitch.isEnabled());

        // With access granted to the message listener no dialog comes and the notification speaker starts.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, CRTCPN237_237_NotiSErABCC.class).flattenToString());
        // Clears the dialog from the first round so the null check sees only dialogs raised by the
        // next click.
        ShadowAlertDialog.reset();
        announcer.binding.smsContentSwitch.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(announcer.binding.smsDetailSwitch.isEnabled());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CRTCPN237_237_NotiSer.class.getName(), started.getComponent().getClassName());
        // The started intent is replayed into a real service instance so its speech engine can be
        // driven.
        CRTCPN237_237_NotiSer speaker = Robolectric.buildService(CRTCPN237_237_NotiSer.class, started).create().startCommand(0, 1).get();
        ShadowTextToSpeech.addLanguageAvailability(new Locale("eng"));
        // Robolectric's engine never calls back by itself, so initialisation success is reported
        // by hand; the language is registered first, as in CallSerTest.
        shadowOf(speaker.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Sir You have new Notification", shadowOf(speaker.tts).getLastSpokenText());
    }

    @Test
    public void settingsAndPitchScreensWriteWhatTheServicesRead() {
        // Seeds a before-text the settings screen must show and a repeat count that an invalid
        // entry must leave alone.
        prefs.edit().putString("Before_announcment_pref", "Hey").putInt("RepeatSpeakCount", 4).commit();
        CRTCPN237_237_AnnouncerAct announcer = open();
        announcer.binding.settingsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CRTCPN237_237_SettingsAnnounceAct settings = Robolectric.buildActivity(CRTCPN237_237_SettingsAnnounceAct.class,
                shadowOf(announcer).getNextStartedActivity()).setup().get();
        assertEquals("Hey", settings.binding.beforeText.getText().toString());
        settings.binding.afterText.setText("rings");
        settings.binding.repeatText.setText("many"); // not a number: the stored count stays
        // Entered in seconds; the save stores milliseconds, 3 becomes 3000.
        settings.binding.delayText.setText("3");
        settings.binding.batteryText.setText("30");
        settings.binding.beforeSmsText.setText("Text from");
        // Position 2 of the language list is expected to be stored as "spa" under key1.
        settings.binding.languageSpinner.setSelection(2);
        settings.binding.saveButton.performClick();
        // The before-text field was never edited, so "Hey" is saved back unchanged.
        assertEquals("Hey", prefs.getString("Before_announcment_pref", null));
        assertEquals("rings", prefs.getString("After_announcment_pref", null));
        assertEquals(4, prefs.getInt("RepeatSpeakCount", 0));
        assertEquals(3000, prefs.getInt("DelayInMilliSeconds", 0));
        assertEquals(30, prefs.getInt("battry_precent_pref", 0));
        assertEquals("Text from", prefs.getString("Before_announcment_pref_sms", null));
        assertEquals("spa", prefs.getString("key1", null));

        settings.binding.pitchButton.performClick();
        CRTCPN237_237_PitchAct pitch = Robolectric.buildActivity(CRTCPN237_237_PitchAct.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // Bars write as they move, with no save step: progress is divided by ten, so 15 gives
        // pitch 1.5 and 5 gives rate 0.5.
        pitch.binding.pitchBar.setProgress(15);
        pitch.binding.rateBar.setProgress(5);
        assertEquals(1.5f, prefs.getFloat("pitch", 0), 0.001f);
        assertEquals(0.5f, prefs.getFloat("rate", 0), 0.001f);
    }
}
