/*
 * Sets its layout and wires two views to one LogOutClickListener class, telling them apart by
 * mode; it loads no data.
 */
package com.welmerio.fzccheng.activity;

import app.account.ui.LogOutClickListener;
import app.ui.loading.LoadingDialog;

import base.BaseActivity;

import com.welmerio.fzccheng.R;

/**
 * Account cancellation: a back view and a button that asks to confirm the log-off.
 */
public class LogOutActivity extends BaseActivity {
    @Override
    public final void inflateLayout() {
        setContentView(R.layout.activity_log_out);
    }

    @Override
    public final void initViews() {
        findViewById(R.id.log_off_back).setOnClickListener(new LogOutClickListener(this, 0));
        // Mode 1 is the log-off button, mode 0 the back view.
        findViewById(R.id.log_off_button).setOnClickListener(new LogOutClickListener(this, 1));
    }

    @Override
    public final void initData() {
    }

    /**
     * Puts up the shared LoadingDialog on this activity.
     */
    public void showProgress() {
        LoadingDialog.showLoading(this);
    }
}
