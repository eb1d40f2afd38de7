package com.personal.adsdk;

import e1.g_2;
import e1.k_2;
import e1.o_2;
import e1.t_2;

/**
 * Forwards lifecycle start and stop events to {@link MyApplication}.
 */
public class MyApplication_LifecycleAdapter implements g_2 {
    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void a(o_2 owner, k_2.a event,
            boolean onAny, t_2 logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored; only the per-event call dispatches.
        if (onAny) {
            return;
        }
        if (event == k_2.a.ON_START) {
            // Without a logger the callback always runs; with one, only when logger.a accepts the
            // name.
            if (!hasLogger || logger.a("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
        if (event == k_2.a.ON_STOP) {
            if (!hasLogger || logger.a("onAppBackgrounded", 1)) {
                mReceiver.onAppBackgrounded();
            }
            return;
        }
    }
}
