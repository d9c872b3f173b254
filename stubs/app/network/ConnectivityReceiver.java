// Stands in for Glide's connectivity monitor internals (the monitor's connected state, its listener
// and its network callback), under the names app.network.NetworkStateUpdater uses.
package app.network;

import com.bumptech.glide.manager.ConnectivityMonitor;

public final class ConnectivityReceiver {
    public static final class NetworkMonitor {
        public final ConnectivityMonitor.ConnectivityListener listener;
        public volatile boolean connected;

        public NetworkMonitor(ConnectivityMonitor.ConnectivityListener listener, boolean connected) {
            this.listener = listener;
            this.connected = connected;
        }

        public static final class ConnectivityCallback {
            public final NetworkMonitor monitor;

            public ConnectivityCallback(NetworkMonitor monitor) {
                this.monitor = monitor;
            }
        }
    }
}
