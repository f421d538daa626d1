/*
 * Click listener that dismisses the authorization dialog. Both branches of the index switch call
 * dismiss, so every index, including zero, has the same effect.
 */
package agreement;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int index;
    public final AuthorizationDialog dialog;

    public DialogDismissListener(AuthorizationDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
