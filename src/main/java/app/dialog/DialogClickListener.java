/*
 * Button handler whose action depends on kind. Kind 0 dismisses a ManagedDialogFragment target.
 * Kind 1 ends the process. Any other kind clears the builder field of a DialogHolder target.
 */
package app.dialog;

import android.content.DialogInterface;

import agreement.DialogHolder;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Failures while dismissing are dropped, so a tap never throws out of the click
                // callback.
                try {
                    ((ManagedDialogFragment) target).dismissAllowingStateLoss();
                } catch (Exception e) {
                }
                break;
            case 1:
                System.exit(0);
                break;
            default:
                ((DialogHolder) target).builder = null;
        }
    }
}
