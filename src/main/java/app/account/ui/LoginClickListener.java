/*
 * Handles LoginActivity's buttons, selected by the action code: 0 toggles the agreement flag and
 * its icon, 1 requests a verification code, and any other value logs in. Each request first shows
 * progress, then puts the input values into a HashMap and serialises it with JsonHelper. It sends
 * the result through ApiClient as a UTF-8 JSON body. The code request reports to an ActionHandler
 * built with code 13, and the login reports to a LoginCallback.
 */
package app.account.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.activity.LoginActivity;
import com.welmerio.fzccheng.api.ApiClient;

import java.util.HashMap;

import network.ActionHandler;
import json.JsonHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import pager.ViewUtils;

/**
 * LoginActivity 的点击事件监听器
 */
public final class LoginClickListener implements View.OnClickListener {

    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // 同意协议按钮 - 切换状态
                if (activity.agreed) {
                    // The flag and the icon change together, so the icon matches what the login
                    // branch will check.
                    activity.agreed = false;
                    activity.binding.agreeButton.setBackgroundResource(R.mipmap.icon_unchecked);
                } else {
                    activity.agreed = true;
                    activity.binding.agreeButton.setBackgroundResource(R.mipmap.icon_checked);
                }
                break;

            case 1:
                // 发送验证码按钮
                if (TextUtils.isEmpty(((EditText) activity.binding.phoneInput).getText().toString())) {
                    ViewUtils.showToast("请输入手机号码！");
                } else {
                    // Any non-empty text, including spaces only, passes the check above and is
                    // sent as the phone number.
                    activity.showProgress();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("phone", ((EditText) activity.binding.phoneInput).getText().toString());
                    params.put("channelSign", "IRcDzL");

                    JsonHelper helper = new JsonHelper();
                    String jsonStr = helper.toJson(params);
                    // OkHttp's RequestBody.create(MediaType, String) encodes the string in the
                    // charset named by the media type, UTF-8 here.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                    ApiClient.requestCode(body, new ActionHandler(13, activity));
                }
                break;

            // Checks run in the order phone, code, agreement, and only the first failure is shown.
            default:
                // 登录按钮 - 验证输入并登录
                if (TextUtils.isEmpty(((EditText) activity.binding.phoneInput).getText().toString())) {
                    ViewUtils.showToast("请输入手机号码！");
                } else if (TextUtils.isEmpty(((EditText) activity.binding.codeInput).getText().toString())) {
                    ViewUtils.showToast("请输入验证码！");
                } else {
                    // Consent is checked only after both fields are filled; e.g. with phone and
                    // code entered but the box unticked, the user sees only the agreement prompt.
                    if (activity.agreed) {
                        activity.showProgress();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("code", ((EditText) activity.binding.codeInput).getText().toString());
                        params.put("isH5", "0");
                        params.put("phone", ((EditText) activity.binding.phoneInput).getText().toString());
                        // phoneModel is put as the Integer 1 while isH5 is the String "0"; each
                        // keeps its type in the map passed to JsonHelper.
                        params.put("phoneModel", 1);
                        params.put("channelSign", "IRcDzL");

                        JsonHelper helper = new JsonHelper();
                        String jsonStr = helper.toJson(params);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                        ApiClient.login(body, new LoginCallback(activity));
                    } else {
                        ViewUtils.showToast("请您阅读并勾选协议！");
                    }
                }
                break;
        }
    }
}
