/*
 * Callbacks to start, stop or mark a listener ready.
 */
package network;

public interface ConnectivityListener {
    public void stop();
    public void start();
    public void onReady();
}
