/*
 * Publishes itself and its binding through static fields, so services and timer tasks can reach
 * the live ongoing-call screen; isShowing tells them whether that binding is usable. onCreate
 * registers a proximity listener and hides the accept button on the running call notification.
 * onDestroy removes the listener and clears the static fields only if they still point to this
 * instance.
 */
package com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_Service.CRTCPN237_237_NotiIncomeSer;
import com.torrotro.trueid.callername.phonedialer.numberlocation.R;

import app.incall.ProximitySensorListener;
import ui.binding.ActivityCallIncomingBinding;

/**
 * The ongoing-call screen. The call timer (app.calltimer.CallTimerTask) and the status ticker
 * (callcontrol.CallTimerTask) write into binding while isShowing; the proximity sensor turns the
 * screen off near the ear.
 */
public class CRTCPN237_237_CallIncomingAct extends AppCompatActivity {
    public static boolean isShowing = false;
    /**
     * Null whenever no screen is shown, so writers must check isShowing or null first.
     */
    public static ActivityCallIncomingBinding binding;
    /** The ongoing-call screen on show, so that closeScreen works from any instance. */
    public static CRTCPN237_237_CallIncomingAct screen;

    public PowerManager.WakeLock wakeLock;
    public SensorManager sensorManager;
    public ProximitySensorListener proximityListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallIncomingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        screen = this;
        isShowing = true;

        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "CallerName:proximity");
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // Devices without a proximity sensor get no listener; the null check in onDestroy covers
        // that case.
        if (proximity != null) {
            proximityListener = new ProximitySensorListener(this, proximity);
            sensorManager.registerListener(proximityListener, proximity, SensorManager.SENSOR_DELAY_NORMAL);
        }

        // The notification's accept button belongs to the ringing call only.
        if (CRTCPN237_237_NotiIncomeSer.isRunning) {
            CRTCPN237_237_NotiIncomeSer.remoteViews.setViewVisibility(R.id.accept, View.GONE);
            // Posting again with the same id, 99, replaces the shown notification with the changed
            // remote views.
            CRTCPN237_237_NotiIncomeSer.notificationManager.notify(99, CRTCPN237_237_NotiIncomeSer.notification);
        }
    }

    /** Closes the ongoing-call screen on show, if any; works on any instance, also one made with new. */
    public void closeScreen(Context context) {
        if (screen != null) {
            screen.finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (proximityListener != null) {
            sensorManager.unregisterListener(proximityListener);
        }
        // release is called only when isHeld is true, because releasing a lock that is not held
        // throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // A newer instance may already have replaced the static fields; clearing them here would
        // cut the timers off from the live screen.
        if (screen == this) {
            isShowing = false;
            binding = null;
            screen = null;
        }
        super.onDestroy();
    }
}
