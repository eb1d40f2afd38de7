/*
 * Stops the VPN connection through UnifiedSDK when the user removes the app's task, then stops
 * this started, unbound service.
 */
package com.personal.adsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.anchorfree.vpnsdk.callbacks.CompletableCallback;

import com.anchorfree.vpnsdk.exceptions.VpnException;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.VPN;

public class VPNService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        try {
            VPN instance = UnifiedSDK.getInstance().getVPN();
            instance.stop("m_ui", new CompletableCallback() {
                @Override
                public void error(VpnException e) {
                }

                @Override
                public void complete() {
                    Log.e("TAG", "discomplete: discompletly connected");
                }
            });
        } catch (Exception ex) {
        }
        // Runs even if the stop call threw, so the service ends either way.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system will not recreate the service after killing it.
        return START_NOT_STICKY;
    }
}
