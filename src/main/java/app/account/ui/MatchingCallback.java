/*
 * Handles the result of a loan-matching request. Errors are toasted and logged. On success it
 * fills the progress view to 100, clears several static Application fields, and opens
 * ApprovedActivity with a "type" extra chosen from the result flag, then closes the matching
 * screen.
 */
package app.account.ui;

import android.content.Intent;
import android.util.Log;

import com.welmerio.fzccheng.Application;
import com.welmerio.fzccheng.activity.ApprovedActivity;
import com.welmerio.fzccheng.activity.MatchingActivity;
import com.welmerio.fzccheng.api.ResultCallback;
import com.welmerio.fzccheng.api.StorageHolder;
import com.welmerio.fzccheng.bean.LargeLoanBean;
import com.welmerio.fzccheng.dialog.NumberProgressView;

import pager.ViewUtils;

public final class MatchingCallback implements ResultCallback {
    public final MatchingActivity activity;

    public MatchingCallback(MatchingActivity matchingActivity) {
        this.activity = matchingActivity;
    }

    @Override
    public final void onError(final String error) {
        ViewUtils.showToast(error);
        Log.d("res--", error);
    }

    @Override
    public final void onSuccess(final Object result) {
        final LargeLoanBean largeLoanBean = (LargeLoanBean) result;
        ((NumberProgressView) activity.binding.progressView).setProgress(100);
        // These shared static fields are reset before leaving, so later screens do not see their
        // previous values.
        Application.pageIndex = 0;
        Application.userToken = "";
        Application.channelId = "";
        Application.screenWidth = 0;
        Application.launcherIcon = null;
        Intent intent;
        // A true result sends type 0 with the stored money section and the loan period. A false
        // result sends only type 1.
        if (largeLoanBean.getData().isResult()) {
            intent = new Intent(activity, ApprovedActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("moneySection", StorageHolder.storage.getString("client_money_section"));
            intent.putExtra("loanTime", Application.loanPeriod);
        } else {
            intent = new Intent(activity, ApprovedActivity.class);
            intent.putExtra("type", 1);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
