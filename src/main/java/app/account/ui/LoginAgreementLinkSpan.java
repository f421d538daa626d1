/*
 * Clickable agreement text on the login screen. A click opens LoginActivity's agreement dialog
 * with a title and page chosen by type, and drawing restyles the span as a link.
 */
package app.account.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welmerio.fzccheng.activity.LoginActivity;

/**
 * LoginActivity 的协议链接点击Span
 */
public final class LoginAgreementLinkSpan extends ClickableSpan {

    /**
     * 0 opens the privacy agreement, and any other value opens the user registration agreement.
     */
    public final int type;
    /**
     * The host passed to LoginActivity.showDialog.
     */
    public final LoginActivity activity;

    public LoginAgreementLinkSpan(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        // Because default covers every value other than 0, any type still opens a dialog.
        switch (type) {
            case 0:
                // 隐私协议
                LoginActivity.showDialog(activity,"隐私协议", "https://docs.app.example/register/file/protocol/app/secret.html");
                break;
            default:
                // 用户注册协议
                LoginActivity.showDialog(activity,"用户注册协议", "https://docs.app.example/register/file/protocol/app/register.html");
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Both link types share one style: a fixed blue and no underline, replacing the default
        // underlined link look.
        switch (type) {
            case 0:
            default:
                ds.setColor(Color.parseColor("#366DF7"));
                ds.setUnderlineText(false);
                break;
        }
    }
}
