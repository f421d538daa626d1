package app.account.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welmerio.fzccheng.activity.AuthorizationPageActivity;

/**
 * AuthorizationPageActivity 的协议链接点击Span: 0 opens 隐私协议, 1 用户注册服务协议.
 */
public final class AgreementLinkSpan extends ClickableSpan {
    public final int type;
    public final AuthorizationPageActivity activity;

    public AgreementLinkSpan(int type, AuthorizationPageActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        if (type == 0) {
            AuthorizationPageActivity.showAgreementDialog(activity, "隐私协议", "https://docs.app.example/register/file/protocol/app/secret.html");
        } else {
            AuthorizationPageActivity.showAgreementDialog(activity, "用户注册服务协议", "https://docs.app.example/register/file/protocol/app/register.html");
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#366DF7"));
        ds.setUnderlineText(false);
    }
}
