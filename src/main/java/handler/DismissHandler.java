/*
 * Callback interface with a single no-argument method, used to report a dismissal.
 */
package handler;

/**
 * Told when something it watches is dismissed.
 */
public interface DismissHandler {
    void onDismiss();
}
