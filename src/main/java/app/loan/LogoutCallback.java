package app.loan;

import agreement.ConfirmListener;

import android.content.Intent;

import com.welmerio.fzccheng.activity.LoginActivity;
import com.welmerio.fzccheng.api.ApiClient;
import com.welmerio.fzccheng.api.ResultCallback;
import com.welmerio.fzccheng.api.StorageHolder;
import com.welmerio.fzccheng.bean.RequestObject;

import app.ui.loading.LoadingDialog;

import pager.ViewUtils;

public final class LogoutCallback implements ConfirmListener, ResultCallback {
  public final AccountFragment fragment;

  public LogoutCallback(AccountFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Runs when the user confirms. A new LogoutCallback receives the server result.
   */
  @Override public final void onConfirm() {
      if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
          LoadingDialog.showLoading(fragment.getActivity());
      }
      ApiClient.logout(new LogoutCallback(fragment));
  }

  /**
   * Clears the stored token and test phone, then, while the fragment is still added, starts login
   * and calls finishAffinity. Back therefore cannot return to a logged-in screen in this task.
   */
  @Override public final void onSuccess(Object result) {
      RequestObject res = (RequestObject) result;
      LoadingDialog.dismissLoading();
      ViewUtils.showToast(res.getMsg());
      StorageHolder.storage.putString("client_test_phone", "");
      StorageHolder.storage.putString("client_token", "");
      // A fragment whose screen has gone has no activity to start login from or to finish.
      if (!fragment.isAdded()) return;
      fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
      fragment.getActivity().finishAffinity();
  }

  @Override public final void onError(String errorMsg) {
      LoadingDialog.dismissLoading();
      ViewUtils.showToast(errorMsg);
  }
}
