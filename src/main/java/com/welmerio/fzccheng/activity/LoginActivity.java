/*
 * Inflates the login layout by hand into LoginViews, makes two titles inside the agreement text
 * tappable, and routes the three buttons to LoginClickListener by mode. The window styling is
 * applied after BaseActivity's template has already built the screen.
 */
package com.welmerio.fzccheng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;

import agreement.AuthorizationDialog;

import app.account.ui.LoginAgreementLinkSpan;
import app.account.ui.CaptchaCountdownTimer;
import app.account.ui.LoginClickListener;
import app.ui.loading.LoadingDialog;

import base.BaseActivity;

import binding.LoginViews;

import com.welmerio.fzccheng.R;

import screen.ActivityUtils;

/**
 * Login by phone and SMS code; the agreement must be ticked (agreed) before logging in.
 */
public class LoginActivity extends BaseActivity {
    public LoginViews binding;
    /**
     * Starts unticked on each new instance of the screen.
     */
    public boolean agreed = false;
    public CaptchaCountdownTimer countdownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This runs the whole inflate, views and data template first; the window changes below
        // come after it.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Transparent, so the content drawn edge to edge shows under the status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActivityUtils.setLightStatusBar(this, true);
    }

    @Override
    public final void inflateLayout() {
        binding = new LoginViews();
        // Inflated without a parent, so the root's layout_ attributes are dropped; setContentView
        // then gives it full-size params.
        binding.rootView = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_login, null, false);
        binding.phoneInput = binding.rootView.findViewById(R.id.et_phone);
        binding.codeInput = binding.rootView.findViewById(R.id.et_code);
        binding.agreeButton = binding.rootView.findViewById(R.id.agree_button);
        binding.codeButton = binding.rootView.findViewById(R.id.btn_get_code);
        binding.loginButton = binding.rootView.findViewById(R.id.btn_login);
        binding.agreementText = binding.rootView.findViewById(R.id.tv_agreement);
        setContentView(binding.rootView);
    }

    @Override
    public final void initViews() {
        // The displayed text must contain both bracketed titles; an indexOf result of -1 would
        // make setSpan reject the range.
        String content = binding.agreementText.getText().toString();
        int privacyIndex = content.indexOf("《隐私协议》");
        int agreementIndex = content.indexOf("《用户注册协议》");
        SpannableString spannableString = new SpannableString(content);
        // 6 and 8 are the titles' lengths in chars, so each span covers one title including its
        // brackets.
        spannableString.setSpan(new LoginAgreementLinkSpan(this, 0), privacyIndex, privacyIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LoginAgreementLinkSpan(this, 1), agreementIndex, agreementIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.agreementText.setText(spannableString);
        // Without LinkMovementMethod, the clickable spans would receive no taps.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Modes 0, 1 and 2 are the agree tick, get-code and login buttons.
        binding.agreeButton.setOnClickListener(new LoginClickListener(this, 0));
        binding.codeButton.setOnClickListener(new LoginClickListener(this, 1));
        binding.loginButton.setOnClickListener(new LoginClickListener(this, 2));
    }

    @Override
    public final void initData() {
    }

    public final void showProgress() {
        LoadingDialog.showLoading(this);
    }

    /**
     * The agreement dialog at the bottom of the screen, as AuthorizationPageActivity.showAgreementDialog shows it.
     */
    public static void showDialog(LoginActivity activity, String title, String url) {
        AuthorizationDialog dialog = new AuthorizationDialog(activity);
        dialog.title = title;
        dialog.show(url);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The window is positioned only after show; getWindow can be null, so it is checked.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
