/*
 * Steps the form pager back one page: a click asks the shared DetailMsgActivity helper for the
 * page before position.
 */
package app.account.ui;

import android.view.View;

import com.welmerio.fzccheng.activity.DetailMsgActivity;

/**
 * The listener on a section's sect_container, mode 1: 上一题, back to
 * the section before this one.
 */
public final class PreviousSectionClickListener implements View.OnClickListener {
    public final UserMsgAdapter adapter;
    public final int position;
    public final int mode;

    public PreviousSectionClickListener(UserMsgAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // DetailMsgActivity.recyclerHelper must be set before any click; position is the index of
        // the section this listener belongs to.
        DetailMsgActivity.recyclerHelper.scrollToPage(position - 1);
    }
}
