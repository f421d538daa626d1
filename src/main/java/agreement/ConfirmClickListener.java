/*
 * Confirm-button handler for a MessageDialogFragment. It dismisses the given fragment first, then
 * notifies the dialog's confirm callback; the call is skipped when no callback is set.
 */
package agreement;

import android.view.View;

import common.DialogPage;

public final class ConfirmClickListener implements View.OnClickListener {
    public final BaseDialogFragment fragment;
    public final MessageDialogFragment dialog;

    public ConfirmClickListener(MessageDialogFragment dialog, BaseDialogFragment fragment, DialogPage page) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
    }
}
