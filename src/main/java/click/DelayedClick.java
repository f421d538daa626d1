/*
 * Dispatches on a mode fixed at construction and casts target to whatever that mode expects.
 */
package click;

import android.view.View;

import agreement.ButtonCountdownTimer;

/**
 * The click package's listeners by mode: 7 is the agreement dialog's close button, wired once its
 * countdown has finished; it dismisses the dialog.
 */
public final class DelayedClick implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public DelayedClick(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any other mode makes a tap do nothing; mode 7 with a target that is not a
        // ButtonCountdownTimer throws on the cast.
        if (mode == 7) {
            ((ButtonCountdownTimer) target).dialog.dismiss();
        }
    }
}
