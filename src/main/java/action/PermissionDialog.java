/*
 * Builds a plain dialog from the permission layout and wires its two buttons to
 * PermissionClickListener, with 0 for cancel and 1 for allow, both sharing this dialog and the
 * handler.
 */
package action;

import android.app.Activity;
import android.app.Dialog;

import agreement.PermissionClickListener;
import app.account.ui.DetailMsgDialogHandler;

import com.welmerio.fzccheng.R;

/**
 * The location permission prompt: 取消 only dismisses, 允许 asks for the permission through the
 * handler and dismisses.
 */
public final class PermissionDialog extends Dialog {

    public PermissionDialog(Activity activity, DetailMsgDialogHandler handler) {
        super(activity);
        // The layout must be set first, because findViewById below searches only the content
        // already set and would return null before it.
        setContentView(R.layout.dialog_permission);
        findViewById(R.id.btn_permission_cancel).setOnClickListener(new PermissionClickListener(this, handler, 0));
        findViewById(R.id.btn_permission_allow).setOnClickListener(new PermissionClickListener(this, handler, 1));
    }
}
