package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.l_2;

import app.alert.AlertDialogBuilder;
import app.alert.AlertParams;
import app.alert.FragmentHostActivity;
import app.ui.loading.LoadingDialog;

import com.kongzue.dialog.util.view.ProgressView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hosts a ManagedDialog and finds it again by parentId after the fragment is recreated, since the
 * dialog field itself is not saved.
 */
public class ManagedDialogFragment extends l_2 {
    public int layoutId;
    public ManagedDialog dialog;
    public String parentId;
    public int windowAnimations, theme;
    public View contentView;

    @Override
    public final void B() {
        D = true;
    }

    @Override
    public final void C() {
        D = true;
        // After recreation the dialog field stays null until restoreDialog matches parentId; with
        // no match this step does nothing.
        if (this.dialog == null && !restoreDialog()) {
            return;
        }
        ManagedDialog dialog = this.dialog;
        // 已关闭的对话框在恢复后不再显示
        if (dialog instanceof LoadingDialog) {
            if (dialog.dismissed) {
                Dialog f0 = this.f0;
                // Only a showing Dialog is dismissed. The callback runs either way, so the queue
                // is updated even when nothing is on screen.
                if (f0 != null && f0.isShowing()) {
                    this.f0.dismiss();
                }
                DismissCallback callback = this.dialog.dismissCallback;
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        } else if (dialog.dismissed) {
            // A non-loading dialog already marked dismissed is closed through P, and any exception
            // is swallowed.
            try {
                P(true, false);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void u(Bundle instanceState) {
        if (instanceState != null) {   // 配置改变(如屏幕旋转)时仍存在 保存并还原
            layoutId = instanceState.getInt("layoutId");
            parentId = instanceState.getString("parentId");
        }
        super.u(instanceState);
    }

    @Override
    public Dialog Q(Bundle savedInstanceState) {
        // A layoutId of -1 builds a plain alert with empty texts and one button that dismisses
        // this fragment, instead of a custom layout.
        if (layoutId == -1) {
            AlertDialogBuilder builder = new AlertDialogBuilder(h(), theme);
            AlertParams params = (AlertParams) builder.params;
            params.title = "";
            params.message = "";
            params.positiveButtonText = "";
            params.positiveButtonListener = new DialogClickListener(0, this);
            return builder.create();
        }
        return super.Q(savedInstanceState);
    }

    @Override
    public void R(int style, int theme) {
        this.theme = theme;
        // The style argument is dropped: 0 always goes up, and only the theme is kept.
        super.R(0, theme);
    }

    @Override
    public View v(LayoutInflater inflater, ViewGroup container) {
        if (layoutId == -1) {
            bindViews(null);
            return null;
        }
        // When windowAnimations is set, f0 must already exist, since its window is used directly.
        if (windowAnimations != 0) {
            this.f0.getWindow().setWindowAnimations(windowAnimations);
        }
        // Inflated without a parent, so the root's layout attributes are not resolved against a
        // container.
        contentView = inflater.inflate(layoutId, null);
        bindViews(contentView);
        return contentView;
    }

    @Override
    public void D(Bundle instanceState) {
        //保存一些状态，在配置改变（如屏幕旋转）时仍存在
        instanceState.putInt("layoutId", layoutId);
        instanceState.putString("parentId", parentId);
        super.D(instanceState);
    }

    @Override
    public void E() {
        super.E();
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        // If no queued dialog matches after recreation, neither the callback nor super.onDismiss
        // runs.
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
     * Points every queued dialog and the shared activityRef at the current activity, then adopts
     * the entry whose toString equals parentId. All entries are visited, so if several match the
     * last one wins.
     */
    public final boolean restoreDialog() {
        boolean result = false;
        final ArrayList copyDialogs = new ArrayList();
        copyDialogs.addAll(ManagedDialog.pendingDialogs);
        // The host activity must be a FragmentHostActivity, or this cast throws
        // ClassCastException.
        ManagedDialog.activityRef = new WeakReference(((FragmentHostActivity) j()));
        for (Object obj : copyDialogs) {
            ManagedDialog dialog = (ManagedDialog) obj;
            dialog.hostRef = new WeakReference(((FragmentHostActivity) j()));
            if (dialog.toString().equals(parentId)) {
                this.dialog = dialog;
                this.dialog.fragment = this;
                result = true;
            }
        }
        return result;
    }

    public final void bindViews(View contentView) {
        final ArrayList copyDialogs = new ArrayList();
        copyDialogs.addAll(ManagedDialog.pendingDialogs);
        ManagedDialog.activityRef = new WeakReference(((FragmentHostActivity) j()));
        for (Object obj : copyDialogs) {
            ManagedDialog dialog = (ManagedDialog) obj;
            dialog.hostRef = new WeakReference(((FragmentHostActivity) j()));
            if (dialog.toString().equals(parentId)) {
                this.dialog = dialog;
                this.dialog.fragment = this;
                // A matched dialog is cast to LoadingDialog, so any other type reaching here
                // throws ClassCastException.
                LoadingDialog loadingDialog = (LoadingDialog) this.dialog;
                loadingDialog.contentView = contentView;
                ViewGroup body = loadingDialog.bodyLayout;
                if (body != null) {
                    // Views from the previous content view are removed from the old body before
                    // the new views are looked up.
                    body.removeAllViews();
                }
                loadingDialog.boxLayout = (RelativeLayout) contentView.findViewById(2131230824);
                loadingDialog.bodyLayout = (RelativeLayout) contentView.findViewById(2131230823);
                loadingDialog.progressView = (ProgressView) contentView.findViewById(2131231171);
                loadingDialog.tipLayout = (RelativeLayout) contentView.findViewById(2131230833);
                loadingDialog.tipText = (TextView) contentView.findViewById(2131231348);
                // update runs only after every view field points into the new content view.
                loadingDialog.update();
                // Gravity and type of 0 count as unset and become 1.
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
    public void q() {
        if (this.f0 == null) this.b0 = false;
        D = true;
    }
}
