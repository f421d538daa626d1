/*
 * Closes a confirm dialog when its cancel button is tapped. The click calls dismiss on the
 * BaseDialogFragment passed in, so that fragment must be the one currently shown.
 */
package action;

import android.view.View;

import agreement.BaseDialogFragment;
import agreement.MessageDialogFragment;

/**
 * The confirm dialog's cancel button (mode 3): it only dismisses the dialog.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final MessageDialogFragment dialog;
    public final int mode;
    public final BaseDialogFragment fragment;

    public CancelClickListener(MessageDialogFragment dialog, int mode, BaseDialogFragment fragment) {
        this.dialog = dialog;
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the fragment is dismissed here; no ConfirmListener is told, so cancelling never
        // counts as a confirmation.
        fragment.dismiss();
    }
}
