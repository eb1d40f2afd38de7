/*
 * Speaks the latest message that the listener left in its static fields. onCreate starts
 * text-to-speech, and the work happens in onInit once the engine is ready. There, language, pitch
 * and speed come from the "SpeakCallerName" preferences, a progress listener is set, and the text
 * is spoken. The service stops itself when speaking finishes, fails, or the engine cannot start,
 * and onDestroy then releases the engine.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_Service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Speaks the latest message that the notification listener stored: the words set for messages
 * around its sender and its text, in the announcer's language, pitch and speed. Stops itself when
 * the message has been spoken. The listener starts it only while "sms" is on and the battery is
 * above the set level.
 */
public class CRTCPN237_237_SMSSer extends Service implements TextToSpeech.OnInitListener {
    public TextToSpeech tts;
    public SharedPreferences prefs;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        // Engine setup is asynchronous. Passing this as the listener means nothing is spoken until
        // onInit runs.
        tts = new TextToSpeech(this, this);
    }

    // What is said: "<before> <sender> <after> <message>", an unknown sender by the set name.
    public String messageText() {
        String sender = CRTCPN237_237_NotiSErABCC.lastSender;
        // An unknown sender is renamed only while that switch is on, which is the default.
        if ("unknown".equals(sender) && prefs.getBoolean("Announce_unknow_pref_switch_sms", true)) {
            sender = prefs.getString("Specific_name_4_unknown_sms", "an unknown ");
        }
        // With all defaults and the text "hi", this gives "You have a message from ! an unknown  !
        // and the message is  hi".
        return prefs.getString("Before_announcment_pref_sms", "You have a message from !") + " " + sender + " "
                + prefs.getString("After_announcment_pref_sms", "! and the message is ") + " "
                + CRTCPN237_237_NotiSErABCC.lastMessageText;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            // Stopping here still runs onDestroy, which shuts the engine down.
            stopSelf();
            return;
        }
        // The language code comes from the code list on the announcement settings screen. The
        // default is "eng".
        tts.setLanguage(new Locale(prefs.getString("key1", "eng")));
        tts.setPitch(prefs.getFloat("pitch", 1));
        tts.setSpeechRate(prefs.getFloat("rate", 1));
        // The listener is set before speak so that onDone or onError can stop the service.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                stopSelf();
            }

            @Override
            public void onError(String utteranceId) {
                stopSelf();
            }
        });
        // QUEUE_FLUSH drops anything still queued. The utterance id is what makes the progress
        // callbacks fire.
        tts.speak(messageText(), TextToSpeech.QUEUE_FLUSH, null, "smsUtterance");
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
