/*
 * Button handler for a permission dialog. Index zero only dismisses the dialog. Any other index
 * first asks the handler's activity for the fine-location permission with request code 1, then
 * dismisses. The action must be a DetailMsgDialogHandler, because it is cast back to that type to
 * read its type and activity.
 */
package agreement;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import action.PermissionDialog;

import app.account.ui.DetailMsgDialogHandler;

public final class PermissionClickListener implements View.OnClickListener {
    public final int index;
    public final ClickAction action;
    public final PermissionDialog dialog;

    public PermissionClickListener(PermissionDialog dialog, DetailMsgDialogHandler action, int index) {
        this.index = index;
        this.dialog = dialog;
        //  接口点击事件
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                dialog.dismiss();
                break;
            default:
                if (action != null) {
                    DetailMsgDialogHandler handler = (DetailMsgDialogHandler) action;
                    int type = handler.type;
                    Activity activity = handler.activity;
                    // Both type branches make the same request, so the handler's type does not
                    // change the outcome.
                    switch (type) {
                        case 0:
                            Log.d("res==", "点击申请权限");
                            activity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                            break;
                        default:
                            Log.d("res==", "点击申请权限");
                            activity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
                            break;
                    }
                }
                // Dismissal happens even when no action was supplied.
                dialog.dismiss();
                break;
        }

    }

}
