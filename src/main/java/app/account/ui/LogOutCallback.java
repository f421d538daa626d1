/*
 * Carries the account log-off flow. As the dialog's confirm listener it shows progress and calls
 * ApiClient.logoff. As the request's result callback it dismisses the loading dialog and shows the
 * message. On success it overwrites the stored phone and token with empty strings, opens
 * LoginActivity and calls finishAffinity, which finishes this activity and those below it in the
 * task that share its affinity.
 */
package app.account.ui;

import android.content.Intent;

import com.welmerio.fzccheng.activity.LogOutActivity;
import com.welmerio.fzccheng.activity.LoginActivity;
import com.welmerio.fzccheng.api.ApiClient;
import com.welmerio.fzccheng.api.ResultCallback;
import com.welmerio.fzccheng.api.StorageHolder;
import com.welmerio.fzccheng.bean.RequestObject;

import agreement.ConfirmListener;
import app.ui.loading.LoadingDialog;
import pager.ViewUtils;

/**
 * LogOutActivity 注销账号回调接口
 */
public final class LogOutCallback implements ConfirmListener, ResultCallback {

    public final LogOutActivity activity;

    public LogOutCallback(LogOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The request gets a new instance bound to the same activity, and both onError and
        // onSuccess dismiss the loading dialog.
        activity.showProgress();
        ApiClient.logoff(new LogOutCallback(activity));
    }

    @Override
    public final void onError(String message) {
        LoadingDialog.dismissLoading();
        ViewUtils.showToast(message);
    }

    @Override
    public final void onSuccess(Object result) {
        // The success result is cast to RequestObject, so any other result type throws
        // ClassCastException here.
        RequestObject requestObject = (RequestObject) result;
        LoadingDialog.dismissLoading();
        ViewUtils.showToast(requestObject.getMsg());

        // Both stored values are replaced before LoginActivity is started.
        StorageHolder.storage.putString("client_test_phone", "");
        StorageHolder.storage.putString("client_token", "");

        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finishAffinity();
    }
}
