/*
 * Keeps a ConnectivityMonitor's connected flag in step with the system: each broadcast re-queries
 * the active network, writes the flag back to the monitor and fires the monitor's callback only on
 * a flip.
 */
package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import network.ConnectivityMonitor;

/**
 * Broadcast receiver; kind 1 re-reads a ConnectivityMonitor's state on each connectivity broadcast
 * and tells its callback when the state changed.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public ConnectivityReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // With any other kind, every broadcast is ignored; kind 1 requires owner to be a
        // ConnectivityMonitor.
        if (kind == 1) {
            ConnectivityMonitor monitor = (ConnectivityMonitor) owner;
            boolean wasConnected = monitor.connected;
            NetworkInfo info = ((ConnectivityManager) monitor.context.getSystemService(
                    Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null network info, meaning no active network, counts as disconnected.
            monitor.connected = info != null && info.isConnected();
            // Comparing with the saved old value keeps repeated broadcasts of the same state
            // silent.
            if (wasConnected != monitor.connected) {
                monitor.callback.onConnectivityChanged(monitor.connected);
            }
        }
    }
}
