// Stand-in for Glide's SingletonConnectivityReceiver, whose framework connectivity monitor (the
// owner of FlagDispatcher) is private in Glide 4.16: only the listener it notifies. The listener
// is Glide's public ConnectivityMonitor.ConnectivityListener.
package app.lifecycle;

import com.bumptech.glide.manager.ConnectivityMonitor;

public final class StatusReceiver {
    public static class Monitor {
        public ConnectivityMonitor.ConnectivityListener listener;

        public Monitor(ConnectivityMonitor.ConnectivityListener listener) {
            this.listener = listener;
        }
    }
}
