/*
 * Speaks a short notification alert. onCreate builds the text-to-speech engine, reads the prefix
 * and repeat count and starts shake detection. When the engine is ready, onInit picks the language
 * from the "key1" setting and, if the "call" setting allows, runs speakRunnable. speakRunnable
 * applies the stored pitch and rate, queues the phrase and attaches a listener whose onDone ends
 * the service, after which onDestroy stops the engine and the sensor.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_Service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import com.squareup.seismic.ShakeDetector;

/**
 * Service that speaks beforeAnnouncement followed by a fixed notification phrase once the engine is ready,
 * and stops on a shake.
 */
public class CRTCPN237_237_NotiSer extends Service implements TextToSpeech.OnInitListener, ShakeDetector.Listener, TextToSpeech.OnUtteranceCompletedListener {

    public final Handler handler = new Handler();
    public String beforeAnnouncement;
    public int repeatCount;
    public TextToSpeech tts;
    public Context context;
    public int speakCount = 1;
    public SharedPreferences prefs;

    // Listens for the shake while the service runs; released in onDestroy
    public ShakeSensor shakeSensor;

    @Override
    public void hearShake() {
        // The "shake_device" switch defaults to true; stopSelf then leads to onDestroy.
        boolean shakeDeviceEnabled = prefs.getBoolean("shake_device", true);
        //stopping service..
        if (shakeDeviceEnabled) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

        context = this;
        // The engine reports its status later through onInit, and nothing is spoken before that.
        tts = new TextToSpeech(this, this);
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
       prefs.getInt("DelayInMilliSeconds", 2000);
        // Defaults to 3 when no value is stored.
        repeatCount = prefs.getInt("RepeatSpeakCount", 3);
        // The spoken prefix comes from the "Before_announcment_pref" preference, defaulting to
        // "Sir". A space joins it to the phrase.
        beforeAnnouncement = prefs.getString("Before_announcment_pref", "Sir");
        prefs.getString("After_announcment_pref",
                "is calling you");

        //Shake Sensor
        shakeSensor = new ShakeSensor(this);
        // Shakes reach hearShake through this service as the listener until onDestroy stops the
        // detector.
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        shakeSensor.start(sensorManager);
    }

    @Override
    public void onDestroy() {
        // The engine is stopped and freed first, so any speech ends with the service.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        handler.removeCallbacks(speakRunnable);
        shakeSensor.stop();
        // Delayed work here
        Thread delayThread = new DelayThread();
        delayThread.start();
        super.onDestroy();
    }


    public class DelayThread extends Thread {
        @Override
        public void run() {
            try {
                // Delay for 3 seconds
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public Runnable speakRunnable = new Runnable() {
        @Override
        public void run() {
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceID");
            // Pitch and rate come from the "pitch" and "rate" float settings, where 1 means
            // normal, and they are applied before speak so this utterance uses them.
            float pitch = prefs.getFloat ("pitch", 1);
            float rate = prefs.getFloat("rate", 1);
            tts.setSpeechRate(rate);
            tts.setPitch(pitch);

            // QUEUE_FLUSH drops anything still queued on this engine, and the utterance id makes
            // the listener below fire.
            tts.speak(beforeAnnouncement + " You have new Notification", TextToSpeech.QUEUE_FLUSH, params);

            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    // Do nothing for onStart
                }

                @Override
                public void onDone(String utteranceId) {
                    // speakCount stays 1 in this file, so with the default repeatCount of 3 the
                    // first branch runs (1 <= 3) and calls stopSelf. Either branch ends the
                    // service after one announcement.
                    if(speakCount<=repeatCount) {
                        try {
                            stopSelf();
                        } catch (Exception e) {
                        }
                    } else {
                        context.stopService(new Intent(context, CRTCPN237_237_NotiSer.class));
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    // Do nothing on error
                }
            });
        }
    };

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        stopSelf();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                String languageCode = prefs.getString("key1", "eng");
                Locale locale = new Locale(languageCode);

                int langAvailable = tts.isLanguageAvailable(locale);
                // Any result other than LANG_AVAILABLE opens the installer for the chosen
                // language, yet setLanguage below is still attempted.
                if (langAvailable != TextToSpeech.LANG_AVAILABLE) {
                    Intent installIntent = new Intent();
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);

                    // Pass the language to check for in the extra data.
                    ArrayList<String> languageList = new ArrayList<>();
                    languageList.add(prefs.getString("key1", "eng"));
                    installIntent.putStringArrayListExtra(
                            TextToSpeech.Engine.EXTRA_CHECK_VOICE_DATA_FOR, languageList);

                    // Start the install activity; a service has no task of its own to open it in.
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(installIntent);
                }

                int result = tts.setLanguage(locale);

                // Missing data or no support opens the installer without naming a language, and
                // nothing is spoken.
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                    // Without the language's voice data the voice-data installer is opened.
                    Intent installIntent_TTS = new Intent();
                    installIntent_TTS
                            .setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    installIntent_TTS.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(installIntent_TTS);
                } else {

                    // The "call" setting defaults to true; unlike the caller announcer, this
                    // service does not check the ringer mode.
                    boolean callEnabled = prefs
                            .getBoolean("call", true);

                    if (callEnabled) {
                        speakRunnable.run();
                    }
                }
            } catch (Exception e) {
                // Any failure during language setup or speaking ends the service.
                stopSelf();
            }
        }
    }

    public class ShakeSensor extends ShakeDetector {
        /**
         * Passes the listener to ShakeDetector unchanged; the service passes itself, so shakes
         * reach hearShake.
         */
        public ShakeSensor(ShakeDetector.Listener listener) {
            super(listener);
        }
    }
}
