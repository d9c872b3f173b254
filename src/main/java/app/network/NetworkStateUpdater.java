package app.network;

import app.network.ConnectivityReceiver.NetworkMonitor.ConnectivityCallback;
import com.bumptech.glide.util.Util;

import java.util.Objects;

/**
 * Stores the new connectivity state on the monitor and notifies its listener only when the
 * state has changed.
 */
public class NetworkStateUpdater implements Runnable {

  public final ConnectivityCallback callback;
  public final boolean connected;

  public NetworkStateUpdater(ConnectivityCallback callback, boolean connected) {
    this.callback = callback;
    this.connected = connected;
  }

  @Override
  public void run() {
    // Fails fast if constructed with a null callback, before touching the monitor.
    Objects.requireNonNull(callback);
    Util.assertMainThread();
    ConnectivityReceiver.NetworkMonitor monitor = callback.monitor;
    // Read the old value before overwriting it so the listener fires only on a real transition;
    // repeating the same state is silent.
    boolean wasConnected = monitor.connected;
    monitor.connected = connected;
    if (wasConnected != connected) {
      monitor.listener.onConnectivityChanged(connected);
    }
  }
}
