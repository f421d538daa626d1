package com.welmerio.fzccheng.activity;

import base.BaseActivity;

public class LogOutActivity extends BaseActivity {
    @Override
    public final void inflateLayout() {
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
    }
}
