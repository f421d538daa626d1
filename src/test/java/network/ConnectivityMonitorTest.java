/*
 * Checks ConnectivityMonitor's lifecycle against Robolectric's ConnectivityManager and receiver
 * registry. start reads the current network state and registers a single ConnectivityReceiver
 * however often it is called. CONNECTIVITY_ACTION broadcasts reach the callback only when the
 * connected state changes, and stop unregisters the receiver, again without harm when repeated.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import base.ConnectivityReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitorTest {
    @Test
    public void registersOnceReadsStateAndReportsChange() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // Connected Wi-Fi is set before start, so connected is true from the initial read, not
        // from a broadcast.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        List<Boolean> heard = new ArrayList<>();
        ConnectivityMonitor monitor = new ConnectivityMonitor(app, heard::add);
        monitor.start();
        monitor.start();
        assertTrue(monitor.connected);
        assertEquals(1, ours(app));
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // no change: silent
        // The broadcasts are delivered only when the main looper runs, so heard is checked after
        // idle(). Both broadcasts see no network, and only the first changes the state, so heard
        // holds a single false.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(false), heard);
        monitor.stop();
        monitor.stop();
        assertEquals(0, ours(app));
    }

    /**
     * Counts only registrations whose receiver is a ConnectivityReceiver, so receivers registered
     * by other code do not change the count.
     */
    private static long ours(Application app) {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof ConnectivityReceiver).count();
    }
}
