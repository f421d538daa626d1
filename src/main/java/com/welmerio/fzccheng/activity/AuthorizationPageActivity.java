/*
 * Consent page for the user agreements. initViews makes the two agreement titles inside the
 * content text clickable and attaches AuthorizationClickListener, with codes 0, 1 and 2, to three
 * views. That step relies on the binding that inflateLayout builds, so inflateLayout must run
 * first. showAgreementDialog is a static helper that opens an AuthorizationDialog with a title and
 * link, pinned to the bottom of the screen.
 */
package com.welmerio.fzccheng.activity;

import base.BaseActivity;

import agreement.AuthorizationDialog;

import app.account.ui.AgreementLinkSpan;

import app.account.ui.AuthorizationClickListener;

import screen.ActivityUtils;

import layoutbinding.DialogBinding;

import pager.ViewUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmerio.fzccheng.R;

public class AuthorizationPageActivity extends BaseActivity {
    /**
     * Starts as false.
     */
    public boolean agreed = false;
    public DialogBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActivityUtils.setLightStatusBar(this,true);
    }

    public static void showAgreementDialog(AuthorizationPageActivity activity,String title,String link){
        AuthorizationDialog dialog = new AuthorizationDialog(activity);
        dialog.title = title;
        dialog.show(link);
        // The dialog is shown but cannot be dismissed by touching outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // getWindow can return null, so gravity is set only when a window exists. This is done
        // after show().
        Window window = dialog.getWindow();
        if (window!=null){
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public final void initViews() {
        TextView contentView = (TextView) binding.contentView;
        String content = contentView.getText().toString();
        // Both titles must appear in the text. If one is absent, indexOf returns -1 and setSpan
        // throws for the negative start.
        int privacyIndex = content.indexOf("《隐私协议》");
        int agreementIndex = content.indexOf("《用户注册服务协议》");
        SpannableString spannableString = new SpannableString(content);
        // The span ends are index+6 and index+10, the lengths of the two bracketed titles,
        // brackets included. Span code 0 marks the privacy title and code 1 marks the registration
        // title.
        spannableString.setSpan(new AgreementLinkSpan(0,this
        ),privacyIndex,privacyIndex+6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementLinkSpan(1,this
        ),agreementIndex,agreementIndex+10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.divider.setOnClickListener(new AuthorizationClickListener(this,0));
        binding.confirmButton.setOnClickListener(new AuthorizationClickListener(this,1));
        binding.titleView.setOnClickListener(new AuthorizationClickListener(this,2));
    }

    @Override
    public final void inflateLayout() {
        View view = getLayoutInflater().inflate(R.layout.activity_authorization_page, null, false);
        // id of the view currently looked up, reported when it is missing
        int missingId = R.id.btn_countdown;
        // Uses the same missingId pattern as ApprovedActivity: each id is recorded before its
        // lookup, so the exception names the first absent view. img_logo, ll_container and
        // tv_title are only checked for presence.
        TextView declineText = (TextView) ViewUtils.findChildViewById(view, R.id.btn_countdown);
        if (declineText != null) {
            missingId = R.id.btn_confirm;
            Button button = (Button) ViewUtils.findChildViewById(view, R.id.btn_confirm);
            if (button != null) {
                missingId = R.id.divider_line;
                View lineView = ViewUtils.findChildViewById(view, R.id.divider_line);
                if (lineView != null) {
                    missingId = R.id.img_logo;
                    if ((ImageView) ViewUtils.findChildViewById(view, R.id.img_logo) != null) {
                        missingId = R.id.ll_container;
                        if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.ll_container) != null) {
                            // Assumes the layout root is a ConstraintLayout; any other root type
                            // throws ClassCastException.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            missingId = R.id.tv_notice;
                            TextView noticeText = (TextView) ViewUtils.findChildViewById(view, R.id.tv_notice);
                            if (noticeText != null) {
                                missingId = R.id.tv_title;
                                if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_title) != null) {
                                    missingId = R.id.tv_content;
                                    TextView contentText = (TextView) ViewUtils.findChildViewById(view, R.id.tv_content);
                                    if (contentText != null) {
                                        binding = new DialogBinding(rootLayout, declineText, button, lineView, noticeText, contentText);
                                        setContentView(rootLayout);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {

    }
}
