/*
 * Tracks whether the device is connected by listening for connectivity broadcasts while started.
 * start reads the current active network and registers the receiver. stop unregisters it. The
 * registered flag makes repeated start or stop calls do nothing, so the receiver is registered at
 * most once at a time.
 */
package network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import base.ConnectivityCallback;
import base.ConnectivityReceiver;

public final class ConnectivityMonitor
        implements ConnectivityListener {
    public boolean connected, registered;
    public final Context context;
    public final ConnectivityCallback callback;
    public final ConnectivityReceiver receiver =
            new ConnectivityReceiver(1, this);

	public ConnectivityMonitor(Context context, ConnectivityCallback connectivityCallback) {
		// Keeps the application context, so the receiver registration does not hold the passed
		// Context.
		this.context = context.getApplicationContext();
		this.callback = connectivityCallback;
	}

    @Override
    public final void stop() {
        if(registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    @Override
    public final void start() {
        if (!registered) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null NetworkInfo means no active network and counts as disconnected.
            connected = info != null && info.isConnected();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    /**
     * Readiness needs no action here.
     */
    @Override
    public final void onReady() {}
}
