/*
 * Click handler for a repayment record screen, where the index fixed at construction picks the
 * action.
 */
package app.account.ui;

import android.view.View;

import com.welmerio.fzccheng.activity.RepaymentRecordActivity;

import pager.ViewUtils;

public final class RepaymentClickListener implements View.OnClickListener {
    public final RepaymentRecordActivity activity;

    public final int index;

    public RepaymentClickListener(RepaymentRecordActivity repaymentRecordActivity, int index) {
        this.activity = repaymentRecordActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 closes the screen. Any other index only shows a toast and leaves the screen
        // open.
        switch (index) {
            case 0:
                activity.finish();
                return;
            default:
                ViewUtils.showToast("未到还款日期！");
                return;
        }
    }
}
