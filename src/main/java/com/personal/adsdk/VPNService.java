package com.personal.adsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import e4.b_2;

import g4.n_2;

import o3.g7_2;
import o3.i4_2;
import o3.o7_2;

public class VPNService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Exceptions from the lookup, cast or call are swallowed, so stopSelf still runs.
        try {
            o7_2 instance = g7_2.a().a();
            ((i4_2) instance).b("m_ui", new b_2() {
                @Override
                public void a(n_2 status) {
                }

                @Override
                public void b() {
                    Log.e("TAG", "discomplete: discompletly connected");
                }
            });
        } catch (Exception ex) {
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts do no work, so the service is not recreated after being killed.
        return START_NOT_STICKY;
    }
}
