/*
 * Lets connectivity listeners register with a source of state.
 */
package network;

public interface ConnectivityObservable {
    public void addListener(ConnectivityListener connectivityListener);
}
