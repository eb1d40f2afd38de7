/*
 * Announces an incoming caller aloud. onCreate builds the text-to-speech engine, reads the
 * settings and starts shake detection, and onStartCommand records the caller. Once the engine
 * reports ready, onInit speaks the before words, the caller and the after words. Each finished
 * utterance starts a background thread that may silence the ring stream, waits delayMillis and
 * speaks again, until speakCount passes repeatCount and the service stops. The fields prefs,
 * callerName, speakCount, soundOff and allowVolumeLower carry state between these callbacks and
 * threads, and onDestroy releases the engine and sensor.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_Service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_Setting.CRTCPN237_237_Announcer.CRTCPN237_237_AnnouncerAct;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.calltimer.CallUtils;
import app.onboarding.PermissionUtils;

import shake.ShakeConfig;
import com.squareup.seismic.ShakeDetector;

public class CRTCPN237_237_CallSer extends Service implements
        TextToSpeech.OnInitListener, ShakeDetector.Listener,
        TextToSpeech.OnUtteranceCompletedListener {

    //Services Context
    public Context context;
    public boolean active;
    public TextToSpeech tts;

    /**
     * Read from the "sound_off" setting on each speak; while true, the error handler, the repeat
     * thread and MuteDelayThread leave the ringer alone. It stays false until speakTask first
     * runs.
     */
    public boolean soundOff;
    /**
     * Read from "allowVolumeLower" (default true) on each speak. The repeat thread and
     * MuteDelayThread silence the ring stream only when this is true and soundOff is false.
     */
    public boolean allowVolumeLower;

    // Delay and Repeat
    public int delayMillis;
    /**
     * repeatCount comes from "RepeatSpeakCount" (default 2) and caps how many times the caller is
     * said; delayMillis above, from "DelayInMilliSeconds" (default 2000), is the pause between
     * announcements.
     */
    public int repeatCount;

    // Shared Preferences
    public SharedPreferences prefs;

    // Handler and Speak Task
    public final Handler handler = new Handler();
    /**
     * Invoked by direct run() calls, first from onInit and then from each RepeatThread, so every
     * repetition after the first is spoken from a background thread.
     */
    public final Runnable speakTask = new SpeakRunnable();

    // Fields
    public int speakCount = 1;
    /**
     * Both are read once in onCreate from "Before_announcment_pref" and "After_announcment_pref",
     * and speakTask joins them to callerName with single spaces.
     */
    public String beforeAnnouncement;
    public String afterAnnouncement;
    // Who is calling: the contact name of the ringing number, or the number itself
    public String callerName = "";
    // Listens for the shake while the service runs; released in onDestroy
    public ShakeSensor shakeSensor;

    // Stops the announcement when the device is shaken
    @Override
    public void hearShake() {

        // The "shake_device" switch defaults to true, so a shake stops the service unless the user
        // turned it off.
        boolean shakeDeviceEnabled = prefs
                .getBoolean("shake_device", true);
        if (shakeDeviceEnabled) {

            // stopSelf leads to onDestroy, which stops speech, releases the sensor and schedules
            // MuteDelayThread.
            stopSelf();
        }
    }

   // Silences the ringer
   @SuppressLint("WrongConstant")
   public void muteRinger() {
        // Sets the ring stream to volume 0 with no UI flags; any exception is swallowed, so
        // callers on background threads do not crash.
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        } catch (Exception e) {

        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding is refused with null.
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        context = this;

        // Notification channels exist only from Android O; the channel id is the package name and
        // high importance lets it alert. Failures here are logged and do not stop the service from
        // starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            try {
                Intent notificationIntent = new Intent(this, CRTCPN237_237_AnnouncerAct.class);
                String CHANNEL_ID = getApplicationContext().getPackageName();

                CharSequence name = getResources().getString(R.string.app_name);
                NotificationChannel chan = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                chan.setLightColor(Color.BLUE);
                chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                // The bubbles setting exists only from Android Q.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    chan.setAllowBubbles(true);
                }
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(chan);
                TaskStackBuilder stackBuilder = TaskStackBuilder
                        .create(getApplicationContext());
                stackBuilder.addNextIntent(notificationIntent);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Initialization
        tts = new TextToSpeech(this, this);
        active = true;

        // Load Preferences
         prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        // Defaults apply when no value was ever stored: a 2000 ms pause and 2 announcements.
        delayMillis = prefs.getInt("DelayInMilliSeconds", 2000);
        repeatCount = prefs.getInt("RepeatSpeakCount", 2);
        beforeAnnouncement = prefs.getString("Before_announcment_pref",
                "Excuse me ");
         afterAnnouncement = prefs.getString(
                "After_announcment_pref", "is calling you");

        // Register Shake Sensor
        shakeSensor = new ShakeSensor(this);
        // The detector gets this service as its listener, so shakes reach hearShake until
        // onDestroy stops it.
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        shakeSensor.start(sensorManager);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Handle stop action
        if (intent != null && intent.getExtras() != null) {
            // A true "Orio" extra asks the service to stop, yet the name below is still read
            // before the service is destroyed.
            boolean stopCall = intent.getBooleanExtra("Orio", false);
            if (stopCall) {
                stopSelf();
            }
            // The ringing call's number comes as "number"; a caller that knows the name may pass
            // it as "name" instead. Without the contacts permission the number itself is said.
            if (intent.getStringExtra("name") != null) {
                // An explicit name takes priority over the number.
                callerName = intent.getStringExtra("name");
            } else if (intent.getStringExtra("number") != null) {
                // With the contacts permission the number is looked up through CallUtils;
                // otherwise the raw number is spoken. callerName stays "" when neither extra is
                // given, so only the before and after words are said.
                callerName = PermissionUtils.hasContactsPermission(this)
                        ? CallUtils.lookupContactName(intent.getStringExtra("number"), this)
                        : intent.getStringExtra("number");
            }
        }
        // START_STICKY lets the system recreate the service after it is killed and call this with
        // a null intent, which the null check above handles by leaving callerName unchanged.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        // Release TTS Resources
        if (tts != null) {
            // The engine is stopped before shutdown so that speech ends at once.
            tts.stop();
            tts.shutdown();
        }
        handler.removeCallbacks(speakTask);
        // Ends the sensor listening started in onCreate.
        shakeSensor.stop();

        // Delayed Background Task
        new MuteDelayThread().start();
        super.onDestroy();
    }

    //My Speak Runnable
    public class SpeakRunnable implements Runnable {
        @Override
        public void run() {

            try {

                // speakCount starts at 1 and is raised before each utterance, so onDone compares
                // the number of the next one. With repeatCount 2, the first speak makes it 2 and 2
                // <= 2 repeats. The second makes it 3, 3 <= 2 fails and the service stops, so the
                // caller is announced twice.
                speakCount++;

                int audioManagerType = ShakeConfig.mode;
                // Set Speech Configurations
                HashMap<String, String> params = new HashMap<>();
                // Setting the utterance id makes the UtteranceProgressListener callbacks fire for
                // this speak call.
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                        "utteranceID");

                // Get Preferences
                soundOff = prefs.getBoolean("sound_off", false);
                // Both switches are re-read on every repetition, so a change in settings applies
                // from the next announcement.
                allowVolumeLower = prefs.getBoolean(
                        "allowVolumeLower", true);

                // Says the caller between the words set before and after the name
                tts.speak(beforeAnnouncement + " " + callerName + " " + afterAnnouncement, TextToSpeech.QUEUE_FLUSH, params);
            } catch (Exception e) {
                e.printStackTrace();
                // Handle Utterance Completion
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                        // Not needed
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        if (speakCount <= repeatCount) {
                            new RepeatThread().start();
                        } else {

                            stopService(new Intent(context, CRTCPN237_237_CallSer.class));
                        }
                    }


                    @Override
                    public void onError(String utteranceId) {
                        // Handle TTS Error
                        if (!soundOff) {
                            muteRinger();
                        }
                    }

                    public class RepeatThread extends Thread {
                        @Override
                        public void run() {
                            try {
                                // Lower Volume
                                if (allowVolumeLower && !soundOff) {
                                    muteRinger();
                                }

                                // Delay before next repetition
                                Thread.sleep(delayMillis);

                                // Run speak task again
                                speakTask.run();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }


        }
    }

    @Override
    public void onUtteranceCompleted(String id) {
        stopSelf();
    }

    @Override
    public void onInit(int status) {
        // Check TTS initialization status
        if (status == TextToSpeech.SUCCESS) {
            // Any exception during language setup or the first announcement is swallowed, and the
            // service keeps running without speaking.
            try {
                // Set language for TTS
                String languageCode = prefs.getString("key1", "eng");
                // The "key1" setting holds the language code and defaults to "eng"; Locale takes
                // it as a language alone, without a country.
                Locale locale = new Locale(languageCode);
                int langAvailable = tts.isLanguageAvailable(locale);
                // Any answer other than LANG_AVAILABLE opens the engine's voice-data installer for
                // that one language, and setLanguage is still tried right after.
                if (langAvailable != TextToSpeech.LANG_AVAILABLE) {
                    Intent installIntent = new Intent();
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    ArrayList<String> languageList = new ArrayList<>();
                    languageList.add(prefs.getString("key1", "eng"));
                    installIntent.putStringArrayListExtra(
                            TextToSpeech.Engine.EXTRA_CHECK_VOICE_DATA_FOR, languageList);
                    // A service has no task of its own to open the installer in.
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(installIntent);
                }
                int result = tts.setLanguage(locale);

                // If the voice is missing or unsupported, nothing is spoken and the service keeps
                // running.
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    // Handle language not supported
                } else {

                    // Speak based on user call preference
                    boolean callEnabled = prefs
                            .getBoolean("call", true);
                    // A silent or vibrating ringer stays quiet unless its announcer switch is on.
                    int ringerMode = ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
                    // && binds tighter than ||, so speech is skipped in silent mode without its
                    // switch, or in vibrate mode without its switch. For example, vibrate mode
                    // with "AnnouncewhileVibrationMode" unset gives false and nothing is said,
                    // while normal ring mode leaves the "call" setting in charge.
                    if (ringerMode == AudioManager.RINGER_MODE_SILENT && !prefs.getBoolean("AnnouncewhileSilentMode", false)
                            || ringerMode == AudioManager.RINGER_MODE_VIBRATE && !prefs.getBoolean("AnnouncewhileVibrationMode", false)) {
                        callEnabled = false;
                    }
                    if (callEnabled) {
                        // speak only queues the text, and the listener below is attached after
                        // that first call returns.
                        speakTask.run();
                        // Each finished utterance runs the next one until repeatCount, then stops.
                        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                            @Override
                            public void onStart(String utteranceId) {
                                // Not needed
                            }

                            @Override
                            public void onDone(String utteranceId) {
                                if (speakCount <= repeatCount) {
                                    new RepeatThread().start();
                                } else {

                                    // stopService with this class ends this same service, which
                                    // leads to onDestroy.
                                    stopService(new Intent(context, CRTCPN237_237_CallSer.class));
                                }
                            }


                            @Override
                            public void onError(String utteranceId) {
                                // Handle TTS Error
                                if (!soundOff) {
                                    // No repeat is started after an error, so the service stays
                                    // up; the ring stream is silenced unless soundOff is set.
                                    muteRinger();
                                }
                            }

                            // The sleep runs on this thread instead of the main thread, so the
                            // next speak also happens here.
                            public class RepeatThread extends Thread {
                                @Override
                                public void run() {
                                    try {
                                        // Lower Volume
                                        if (allowVolumeLower && !soundOff) {
                                            muteRinger();
                                        }

                                        // Delay before next repetition
                                        Thread.sleep(delayMillis);

                                        // Run speak task again
                                        speakTask.run();
                                    } catch (InterruptedException e) {
                                        // An interrupt ends the remaining repetitions.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    // Mutes the ringer again after a short delay
    public class MuteDelayThread extends Thread {
        @Override
        public void run() {
            try {
                Thread.sleep(3000); // Delay for three Seconds
                // Runs about three seconds after onDestroy, using the last values that speakTask
                // read. Both start false, so a service that never spoke leaves the ringer alone.
                if (allowVolumeLower == true && !soundOff) {
                    muteRinger();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    //ShakeSensor
    public class ShakeSensor extends ShakeDetector {
        /**
         * Passes the listener on unchanged; the service passes itself, so detected shakes call
         * hearShake.
         */
        public ShakeSensor(ShakeDetector.Listener listener) {
            super(listener);
        }
    }

}
