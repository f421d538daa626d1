/*
 * Callback given a target's width and height once layout has fixed them.
 */
package app.view.size;

/**
 * Receives the size a view target has once it is laid out.
 */
public interface SizeReceiver {
    void onSizeReady(int width, int height);
}
