/*
 * Handles the result of a login request for a login screen. On either outcome it first dismisses
 * the loading dialog. On success it toasts the server message, and only when that message matches
 * the success text and data is present does it persist the typed phone and the token before
 * opening the main screen.
 */
package app.account.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.welmerio.fzccheng.activity.LoginActivity;
import com.welmerio.fzccheng.activity.MainActivity;
import com.welmerio.fzccheng.api.ResultCallback;
import com.welmerio.fzccheng.api.StorageHolder;
import com.welmerio.fzccheng.bean.loginBean;

import app.ui.loading.LoadingDialog;
import pager.ContextHolder;

public final class LoginCallback implements ResultCallback {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(final String error) {
        LoadingDialog.dismissLoading();
        Toast.makeText(ContextHolder.appContext, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(final Object result) {
        final loginBean bean = (loginBean) result;
        LoadingDialog.dismissLoading();
        // A duration of 0 equals Toast.LENGTH_SHORT. The message is shown even when login does not
        // succeed.
        Toast.makeText(ContextHolder.appContext, bean.getMsg(), 0).show();
        if ("成功".equals(bean.getMsg()) && bean.getData() != null) {
            String phone = ((EditText) activity.binding.phoneInput).getText().toString();
            if (!TextUtils.isEmpty(phone))
                StorageHolder.storage.putString("client_test_phone", phone);

            // String concatenation gives the token as a string whatever its type.
            String token = "" + bean.getData().getToken();
            if (!TextUtils.isEmpty(token)) {
                StorageHolder.storage.putString("client_token", token);
            }
            // finish() after launching removes the login screen from the back stack.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
