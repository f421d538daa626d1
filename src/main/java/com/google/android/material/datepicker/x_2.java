package com.google.android.material.datepicker;

import android.view.View;

import app.account.ui.UserMsgAdapter;

import com.welmerio.fzccheng.activity.DetailMsgActivity;

/**
 * The app's own listener (not Material's) on a section's sect_container, mode 1: 上一题, back to
 * the section before this one.
 */
public final class x_2 implements View.OnClickListener {
    public final UserMsgAdapter adapter;
    public final int position;
    public final int mode;

    public x_2(UserMsgAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        DetailMsgActivity.recyclerHelper.scrollToPage(position - 1);
    }
}
