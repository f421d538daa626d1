/*
 * Handles the response to the submitted user form. Both outcomes first close the loading dialog
 * shown for the request. An error shows its message; success stores the matched product's amount
 * and loan period, opens MatchingActivity with the product's id, API state and city id, and
 * finishes the form.
 */
package app.account.ui;

import android.content.Intent;

import com.welmerio.fzccheng.Application;
import com.welmerio.fzccheng.activity.DetailMsgActivity;
import com.welmerio.fzccheng.activity.MatchingActivity;
import com.welmerio.fzccheng.api.ResultCallback;
import com.welmerio.fzccheng.api.StorageHolder;
import com.welmerio.fzccheng.bean.WriteUserMsgBean;

import app.ui.loading.LoadingDialog;
import pager.ViewUtils;

/**
 * The submitted form's answer: the product the server matched. Keeps its amount (client_money_section)
 * and loan period (Application.loanPeriod) and opens MatchingActivity to apply for it.
 */
public final class UserMsgCallback implements ResultCallback {
    public final DetailMsgActivity activity;

    public UserMsgCallback(DetailMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String msg) {
        LoadingDialog.dismissLoading();
        ViewUtils.showToast(msg);
    }

    @Override
    public final void onSuccess(Object result) {
        LoadingDialog.dismissLoading();
        WriteUserMsgBean.DataDTO product = ((WriteUserMsgBean) result).getData();
        // Saved to storage and to a static field so MatchingActivity and later screens can read
        // them without the response.
        StorageHolder.storage.putString("client_money_section", product.getAmount());
        Application.loanPeriod = product.getLoanPeriod();
        Intent intent = new Intent(activity, MatchingActivity.class);
        // The cast puts the extra as an int; a value outside int range would wrap.
        intent.putExtra("productId", (int) product.getProductId());
        intent.putExtra("instApiState", product.getInstApiState());
        intent.putExtra("institutionCityId", product.getInstitutionCityId());
        activity.startActivity(intent);
        // Finishing the form means Back from the matching screen does not reopen it.
        activity.finish();
    }
}
