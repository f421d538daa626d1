/*
 * Receives the new state only after it has actually changed, as ConnectivityReceiver reports it.
 */
package base;

/**
 * Told when the device's connectivity changes.
 */
public interface ConnectivityCallback {
    void onConnectivityChanged(boolean connected);
}
