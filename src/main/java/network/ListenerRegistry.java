/*
 * Holds connectivity listeners and brings each new one into the registry's current state as it is
 * added.
 */
package network;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ListenerRegistry
        implements ConnectivityObservable {
    public boolean connected;
    public boolean monitoring;
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void addListener(ConnectivityListener listener) {
        listeners.add(listener);
        // monitoring is checked first, so with both flags true only onReady runs; with both false
        // the listener is stopped.
        if (monitoring) {
            listener.onReady();
        } else if (connected) {
            listener.start();
        } else {
            listener.stop();
        }
    }
}
