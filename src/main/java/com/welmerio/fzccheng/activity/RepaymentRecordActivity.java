/*
 * Sets its layout and tells the back view and the repay button apart by RepaymentClickListener's
 * mode; it loads no data.
 */
package com.welmerio.fzccheng.activity;

import app.account.ui.RepaymentClickListener;

import base.BaseActivity;

import com.welmerio.fzccheng.R;

/**
 * The repayment record: a back view (closes the screen) and a repay button (not yet due).
 */
public class RepaymentRecordActivity extends BaseActivity {
    @Override
    public final void inflateLayout() {
        setContentView(R.layout.activity_repayment_record);
    }

    @Override
    public final void initViews() {
        findViewById(R.id.record_back).setOnClickListener(new RepaymentClickListener(this, 0));
        // Mode 0 is the back view, mode 1 the repay button.
        findViewById(R.id.record_repay).setOnClickListener(new RepaymentClickListener(this, 1));
    }

    @Override
    public final void initData() {
    }
}
