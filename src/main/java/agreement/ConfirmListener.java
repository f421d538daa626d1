/*
 * Single callback for the OK button of a message dialog.
 */
package agreement;

/**
 * Told when the user presses OK in a MessageDialogFragment.
 */
public interface ConfirmListener {
    void onConfirm();
}
