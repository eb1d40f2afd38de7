/*
 * Drives the activity's wake lock from proximity readings, checking isHeld before each acquire or
 * release so repeated readings in the same state change nothing.
 */
package app.incall;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.torrotro.trueid.callername.phonedialer.numberlocation.CRTCPN237_237_CallerScr.CRTCPN237_237_Incoming.CRTCPN237_237_CallIncomingAct;

public class ProximitySensorListener implements SensorEventListener {

    public final Sensor sensor;
    public final CRTCPN237_237_CallIncomingAct activity;

    public ProximitySensorListener(CRTCPN237_237_CallIncomingAct activity, Sensor sensor) {
        this.activity = activity;
        this.sensor = sensor;
    }

    /**
     * Near means a value strictly below the sensor's maximum range: with a maximum of 5, a reading
     * of 0 is near, while 5 is far and releases the lock.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Hold the wake lock while something is near the sensor, release it otherwise
        if (sensorEvent.values[0] < sensor.getMaximumRange()) {
            if (!activity.wakeLock.isHeld()) {
                activity.wakeLock.acquire();
            }
        } else if (activity.wakeLock.isHeld()) {
            activity.wakeLock.release();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
