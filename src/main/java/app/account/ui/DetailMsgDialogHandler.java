/*
 * Value passed to PermissionClickListener as its ClickAction: the activity the permission is
 * requested for, and a type code.
 */
package app.account.ui;

import android.app.Activity;

import agreement.ClickAction;

/**
 * The form's permission request: the activity asking and the kind of request (0).
 */
public final class DetailMsgDialogHandler implements ClickAction {
    public final Activity activity;
    public final int type;

    public DetailMsgDialogHandler(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }
}
