/*
 * Clickable agreement link used on the consent screen and on the user form. The constructor used
 * sets only one of activity or adapter, so types 0 and 1 must be built with the activity and type
 * 2 with the adapter. Types 0 and 1 open a web agreement dialog through AuthorizationPageActivity.
 * Type 2 builds an AuthorizationDialog from the form's current input and hands it to a request
 * that fills it in.
 */
package app.account.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.activity.AuthorizationPageActivity;
import com.welmerio.fzccheng.api.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import agreement.AgreementLoadCallback;
import agreement.AuthorizationDialog;

/**
 * AuthorizationPageActivity 的协议链接点击Span: 0 opens 隐私协议, 1 用户注册服务协议; on the form
 * (UserMsgAdapter) 2 opens 个人信息授权书 filled with the name and ID number typed so far.
 */
public final class AgreementLinkSpan extends ClickableSpan {
    public final int type;
    public AuthorizationPageActivity activity;
    public UserMsgAdapter adapter;

    public AgreementLinkSpan(int type, AuthorizationPageActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * This form leaves activity null, so it suits only type 2.
     */
    public AgreementLinkSpan(int type, UserMsgAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View widget) {
        if (type == 2) {
            // The agreement list's text, its placeholders filled by AgreementLoadCallback with the
            // form's name and ID number and today's date.
            View form = widget.getRootView();
            AuthorizationDialog dialog = new AuthorizationDialog(adapter.activity);
            dialog.title = "个人信息授权书";
            // Both fields are found from the clicked widget's root view, so et7 and et10 must be
            // in the same window as the link; an empty field gives an empty string.
            dialog.name = ((TextView) form.findViewById(R.id.et7)).getText().toString();
            dialog.idNumber = ((TextView) form.findViewById(R.id.et10)).getText().toString();
            // Year, month and day joined by hyphens, in the default time zone.
            dialog.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            dialog.show("about:blank");
            // Touching outside cannot close it; the gravity is then set so it sits at the bottom
            // of the screen.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The request is sent after the dialog is up, and AgreementLoadCallback gets the
            // dialog so it can fill in the text when the list arrives.
            ApiClient.loadAgreementList(new AgreementLoadCallback(dialog));
        } else if (type == 0) {
            AuthorizationPageActivity.showAgreementDialog(activity, "隐私协议", "https://docs.app.example/register/file/protocol/app/secret.html");
        } else {
            AuthorizationPageActivity.showAgreementDialog(activity, "用户注册服务协议", "https://docs.app.example/register/file/protocol/app/register.html");
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // The same blue as LoginAgreementLinkSpan, with the default underline removed.
        ds.setColor(Color.parseColor("#366DF7"));
        ds.setUnderlineText(false);
    }
}
