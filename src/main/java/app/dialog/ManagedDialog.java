/*
 * Base for dialogs shown one at a time through a static pending queue. showNext first drops
 * entries whose host activity is gone, then stops if a non-loading dialog is already shown, and
 * otherwise shows the first non-loading entry; LoadingDialog entries are skipped by both checks.
 * show builds a ManagedDialogFragment bound to parent, adds it to the host's fragment manager, and
 * settles its animation and cancel policy. DismissCallback removes a closed dialog and calls
 * showNext, which is how the queue moves on.
 */
package app.dialog;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.dismiss.DismissListener;
import app.ui.loading.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.welmerio.fzccheng.R;

public abstract class ManagedDialog {
    public int style;
    public boolean cancelable;

    public DismissCallback dismissCallback;
    public WeakReference hostRef;  // WeakReference<FragmentActivity>
    public static final ArrayList pendingDialogs = new ArrayList();
    /**
     * Last activity recorded by any ManagedDialogFragment lookup. show falls back to it when the
     * dialog's own host has been destroyed.
     */
    public static WeakReference activityRef;  // WeakReference<FragmentActivity>

    public DismissListener dismissListener;

    public static void showNext() {
        // The loop walks a copy because entries are removed from pendingDialogs inside it.
        // Removing while iterating the list itself would throw ConcurrentModificationException.
        final ArrayList copyDialogs = new ArrayList();
        copyDialogs.addAll(pendingDialogs);
        ManagedDialog dialog;
        for (Object obj : copyDialogs) {
            dialog = (ManagedDialog) obj;
            if (dialog.hostRef.get() == null || ((FragmentActivity) dialog.hostRef.get()).isDestroyed()) {
                pendingDialogs.remove(dialog);
            }
        }
        //正在展示的对话框
        for (Object obj : pendingDialogs) {
            dialog = (ManagedDialog) obj;
            if (dialog instanceof LoadingDialog) {
                continue;
            }
            // One visible non-loading dialog holds back the rest, while a shown loading dialog
            // never blocks.
            if (dialog.shown) {
                return;
            }
        }
        // 显示队列中第一个非 LoadingDialog 的对话框
        for (Object obj : pendingDialogs) {
            dialog = (ManagedDialog) obj;
            if (dialog instanceof LoadingDialog) {
                continue;
            }
            dialog.show();
            break;
        }
    }

    public int layoutId;
    public int gravity, type, cancelPolicy;
    public boolean dismissed, shown;
    public int offset;
    /**
     * Dialog handed to the fragment. Its toString is stored as parentId so a recreated fragment
     * can find it again in pendingDialogs.
     */
    public ManagedDialog parent;
    public ManagedDialogFragment fragment;

    public final void show() {
        // shown is set before the host check, so it stays true even when show returns early
        // because no live activity exists.
        shown = true;
        // A destroyed host is replaced by the static activityRef. When that is empty too, nothing
        // is shown.
        if (((FragmentActivity) hostRef.get()).isDestroyed()) {
            if (activityRef.get() == null) {
                return;
            } else {
                hostRef = new WeakReference(activityRef.get());
            }
        }
        final FragmentManager manager = ((FragmentActivity) hostRef.get()).getSupportFragmentManager();
        fragment = new ManagedDialogFragment();
        fragment.layoutId = layoutId;
        fragment.dialog = parent;
        fragment.parentId = parent.toString();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, style);
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state. The transaction runs later, not inside this call.
            transaction.add(fragment, "kongzueDialog");
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // This is set after the commit but still in time, because the transaction runs later and
        // onCreateView is where windowAnimations is read.
        if (type == 3 && !(parent instanceof LoadingDialog)) {
            fragment.windowAnimations = R.style.DialogAnimation;
        }
        // 未设置取消策略时：LoadingDialog 为 2，其余为 3（可取消）
        if (parent instanceof LoadingDialog) {
            if (cancelPolicy == 0) {
                cancelPolicy = 2;
            }
        } else {
            if (cancelPolicy == 0) {
                cancelPolicy = 3;
            }
        }
        // Only policy 3 makes the dialog cancelable. For example, a LoadingDialog left at 0
        // becomes 2 and cannot be cancelled.
        final boolean canCancel = cancelPolicy == 3;
        fragment.setCancelable(canCancel);
        Dialog shownDialog = fragment.getDialog();
        // While the dialog is null, only the fragment's flag carries the setting.
        if (shownDialog != null) {
            shownDialog.setCancelable(canCancel);
        }
    }
}
