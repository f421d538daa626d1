/*
 * Dismiss hook for a ManagedDialog. It clears shown, sets dismissed and removes the dialog's
 * parent from the shared pending queue. Unless the parent is a LoadingDialog, it then shows the
 * next queued dialog, and last it calls the dialog's own listener.
 */
package app.dialog;

import app.ui.dismiss.DismissListener;
import app.ui.loading.LoadingDialog;

public final class DismissCallback implements DismissListener {
    public final ManagedDialog dialog;

    public DismissCallback(ManagedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss() {
        final ManagedDialog dialog = this.dialog;
        dialog.shown = false;
        dialog.dismissed = true;
        ManagedDialog.pendingDialogs.remove(dialog.parent);
        if (!(dialog.parent instanceof LoadingDialog)) {
            ManagedDialog.showNext();
        }
        if (dialog.dismissListener != null) {
            dialog.dismissListener.onDismiss();
        }
    }
}
