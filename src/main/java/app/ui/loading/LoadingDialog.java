/*
 * Keeps one loading indicator on screen. showLoading builds a ManagedDialog around the loading
 * layout, records it in the static current field, queues it and shows it. dismissLoading flags it
 * and closes its fragment, and the dismiss listener clears current afterwards. Callers pair every
 * showLoading with dismissLoading, as UserMsgCallback does for both outcomes.
 */
package app.ui.loading;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DismissCallback;
import app.dialog.ManagedDialog;

import com.kongzue.dialog.util.view.ProgressView;
import com.welmerio.fzccheng.R;

import java.lang.ref.WeakReference;

import network.ActionHandler;
import network.ActionOwner;

/**
 * The app's one loading dialog: a ManagedDialog shown at once (loading dialogs skip the queue's
 * wait) and kept in current until it is dismissed.
 */
public class LoadingDialog extends ManagedDialog implements ActionOwner {
    public static LoadingDialog current;

    public View contentView;
    public RelativeLayout boxLayout, bodyLayout, tipLayout;
    public ProgressView progressView;
    public TextView tipText;

    /**
     * Shows the loading dialog over activity, unless one is already up.
     */
    public static void showLoading(FragmentActivity activity) {
        // A second request while one dialog is up is ignored, so nested requests share one dialog
        // and the first dismissLoading closes it.
        if (current != null && !current.dismissed) {
            return;
        }
        if (current != null) {
            // A dialog still closing must not clear its successor from current.
            current.dismissListener = null;
        }
        LoadingDialog dialog = new LoadingDialog();
        dialog.parent = dialog;
        dialog.layoutId = R.layout.dialog_loading;
        dialog.style = R.style.TransparentDialog;
        // Both references are weak, so neither the dialog nor the shared static keeps the activity
        // alive.
        dialog.hostRef = new WeakReference(activity);
        ManagedDialog.activityRef = new WeakReference(activity);
        dialog.dismissCallback = new DismissCallback(dialog);
        // Clears current once the dialog has gone.
        dialog.dismissListener = new ActionHandler(dialog);
        current = dialog;
        ManagedDialog.pendingDialogs.add(dialog);
        dialog.show();
    }

    /**
     * Takes the current loading dialog away; the fragment applies the flag if it is not up yet.
     */
    public static void dismissLoading() {
        // With no dialog recorded there is nothing to close, so a stray dismiss does nothing.
        LoadingDialog dialog = current;
        if (dialog == null) {
            return;
        }
        dialog.dismissed = true;
        if (dialog.fragment != null) {
            // The state-loss variant lets this run after the activity has saved its state, for
            // example when a reply arrives while the app is in the background.
            dialog.fragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Called by ManagedDialogFragment.bindViews once the view fields point into the shown layout.
     */
    public void update() {
        // The tip always shows the loading_text string.
        tipText.setText(R.string.loading_text);
    }
}
