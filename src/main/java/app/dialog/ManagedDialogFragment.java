/*
 * DialogFragment that hosts a ManagedDialog and reconnects to it after recreation. show sets
 * dialog, layoutId and parentId, but across a configuration change only layoutId and parentId
 * survive, through the saved bundle. restoreDialog and bindViews then find the matching entry in
 * ManagedDialog.pendingDialogs by comparing toString with parentId, and both also repoint every
 * pending dialog's host and the static activityRef at this fragment's activity. onCreateView
 * inflates the layout and bindViews wires its views into a LoadingDialog. onResume closes dialogs
 * already marked dismissed, and dismissal goes to the dialog's DismissCallback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ui.loading.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.welmerio.fzccheng.R;

public class ManagedDialogFragment extends DialogFragment {
    /**
     * -1 selects the AlertDialog path, where no layout is inflated.
     */
    public int layoutId;
    public ManagedDialog dialog;
    public String parentId;
    /**
     * A windowAnimations value of 0 means no animation. theme copies the value given to setStyle.
     */
    public int windowAnimations, theme;
    public View contentView;

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returns when no dialog is bound and no pending entry matches parentId.
        if (this.dialog == null && !restoreDialog()) {
            return;
        }
        ManagedDialog dialog = this.dialog;
        // 已关闭的对话框在恢复后不再显示
        if (dialog instanceof LoadingDialog) {
            // A LoadingDialog marked dismissed while the fragment was paused is closed here. Its
            // DismissCallback then removes it from the queue.
            if (dialog.dismissed) {
                Dialog fragmentDialog = getDialog();
                if (fragmentDialog != null && fragmentDialog.isShowing()) {
                    fragmentDialog.dismiss();
                }
                DismissCallback callback = this.dialog.dismissCallback;
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        } else if (dialog.dismissed) {
            // A non-loading dialog already marked dismissed is closed, and any exception is
            // swallowed.
            try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle instanceState) {
        if (instanceState != null) {   // 配置改变(如屏幕旋转)时仍存在 保存并还原
            // Only layoutId and parentId come back. The dialog field stays null until
            // restoreDialog or bindViews looks it up by parentId.
            layoutId = instanceState.getInt("layoutId");
            parentId = instanceState.getString("parentId");
        }
        super.onCreate(instanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With layoutId -1 the result is an AlertDialog with an empty title, message and positive
        // button. The button's kind 0 listener dismisses this fragment allowing state loss.
        if (layoutId == -1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), theme);
            builder.setTitle("");
            builder.setMessage("");
            builder.setPositiveButton("", new DialogClickListener(0, this));
            return builder.create();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void setStyle(int style, int theme) {
        // Kept so onCreateDialog can pass it to the AlertDialog builder.
        this.theme = theme;
        // The style argument is dropped: STYLE_NORMAL always goes up, and only the theme is kept.
        super.setStyle(STYLE_NORMAL, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutId == -1) {
            // No content view is returned, so the AlertDialog shows its own layout.
            bindViews(null);
            return null;
        }
        // When windowAnimations is set, the dialog must already exist, since its window is used directly.
        if (windowAnimations != 0) {
            getDialog().getWindow().setWindowAnimations(windowAnimations);
        }
        // With a null parent, the layout's root params are not resolved against a container.
        contentView = inflater.inflate(layoutId, null);
        bindViews(contentView);
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle instanceState) {
        //保存一些状态，在配置改变（如屏幕旋转）时仍存在
        instanceState.putInt("layoutId", layoutId);
        instanceState.putString("parentId", parentId);
        super.onSaveInstanceState(instanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        // When no pending dialog matches parentId, this returns before super.onDismiss and no
        // callback runs.
        if (this.dialog == null) {
            if (!restoreDialog()) {
                return;
            }
        }
        if (this.dialog.dismissCallback != null) {
            this.dialog.dismissCallback.onDismiss();
        }
        super.onDismiss(dialog);
    }

    /**
     * Walks a copy of the pending queue and points each dialog's hostRef at this activity. It
     * binds the entry whose toString equals parentId and returns whether any entry matched; if
     * several match, the last one wins. requireActivity throws when the fragment is detached, so
     * this must run while attached.
     */
    public final boolean restoreDialog() {
        boolean result = false;
        final ArrayList copyDialogs = new ArrayList();
        copyDialogs.addAll(ManagedDialog.pendingDialogs);
        ManagedDialog.activityRef = new WeakReference(requireActivity());
        for (Object obj : copyDialogs) {
            ManagedDialog dialog = (ManagedDialog) obj;
            dialog.hostRef = new WeakReference(requireActivity());
            if (dialog.toString().equals(parentId)) {
                this.dialog = dialog;
                this.dialog.fragment = this;
                result = true;
            }
        }
        return result;
    }

    /**
     * Runs the same lookup as restoreDialog and then fills the match's view fields from
     * contentView. The old body's children are cleared first.
     */
    public final void bindViews(View contentView) {
        final ArrayList copyDialogs = new ArrayList();
        copyDialogs.addAll(ManagedDialog.pendingDialogs);
        ManagedDialog.activityRef = new WeakReference(requireActivity());
        for (Object obj : copyDialogs) {
            ManagedDialog dialog = (ManagedDialog) obj;
            dialog.hostRef = new WeakReference(requireActivity());
            if (dialog.toString().equals(parentId)) {
                this.dialog = dialog;
                this.dialog.fragment = this;
                // The cast requires every entry that matches here to be a LoadingDialog; any other
                // type throws ClassCastException.
                LoadingDialog loadingDialog = (LoadingDialog) this.dialog;
                loadingDialog.contentView = contentView;
                ViewGroup body = loadingDialog.bodyLayout;
                if (body != null) {
                    body.removeAllViews();
                }
                loadingDialog.boxLayout = contentView.findViewById(R.id.box_root);
                loadingDialog.bodyLayout = contentView.findViewById(R.id.box_body);
                loadingDialog.progressView = contentView.findViewById(R.id.progress);
                loadingDialog.tipLayout = contentView.findViewById(R.id.box_tip);
                loadingDialog.tipText = contentView.findViewById(R.id.txt_info);
                // update runs only after all five view fields are set, so it sees the new views.
                loadingDialog.update();
                // Zero means unset, so once the views are bound, gravity and type default to 1.
                if (this.dialog.gravity == 0) {
                    this.dialog.gravity = 1;
                }
                if (this.dialog.type == 0) {
                    this.dialog.type = 1;
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // setShowsDialog(false) runs before super, so the fragment skips its dialog handling when
        // no dialog was created.
        if (getDialog() == null) setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
    }
}
