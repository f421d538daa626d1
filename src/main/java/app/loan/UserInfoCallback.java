/*
 * Handles the login-user response for AuditStatusFragment. On success it stores the phone, name
 * and id under the client_ keys that AccountFragment later reads. It then picks one of three view
 * states from the data's big type and wires the two buttons for that state; with no data it only
 * closes the loading dialog. Both success and error close the loading dialog opened in onResume,
 * and errors also show the message as a toast.
 */
package app.loan;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.api.ResultCallback;
import com.welmerio.fzccheng.api.StorageHolder;
import com.welmerio.fzccheng.bean.LoginUserBean;

import app.ui.loading.LoadingDialog;

import pager.ViewUtils;

public final class UserInfoCallback implements ResultCallback {
  /**
   * Every branch writes to this fragment's binding, so the binding must already be set when the
   * response arrives.
   */
  public final AuditStatusFragment fragment;

  public UserInfoCallback(AuditStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onSuccess(Object result) {
        LoginUserBean res = (LoginUserBean) result;
        if (res.getData() != null) {
            // Appending "" turns the phone into a String, whatever its type, before it is checked
            // and stored.
            String phone = res.getData().getPhone() + "";
            if (!TextUtils.isEmpty(phone)) {
                StorageHolder.storage.putString("client_phone", phone);
            }
            // Unlike phone and id, an empty name overwrites the stored value with "", so a
            // previous user's name is not kept.
            if (!TextUtils.isEmpty(res.getData().getUserName())) {
                Log.d("res==", "姓名不为空-------");
                StorageHolder.storage.putString("client_Name", res.getData().getUserName());
            } else {
                Log.d("res==", "姓名ssss为空-------");
                StorageHolder.storage.putString("client_Name", "");
            }
            // The id is turned into a String the same way as the phone and stored under client_id.
            String id = res.getData().getId() + "";
            if (!TextUtils.isEmpty(id)) {
                StorageHolder.storage.putString("client_id", id);
            }
            // Big type "1" means pre-approval passed: hide the apply area and show the approved
            // amount.
            if ("1".equals(res.getData().getBigType())) {
                fragment.binding.statusTwoLayout.setVisibility(View.GONE);
                fragment.binding.applyLayout.setVisibility(View.GONE);
                fragment.binding.applyImage.setVisibility(View.GONE);
                fragment.binding.statusTwoText.setVisibility(View.GONE);
                fragment.binding.amountLayout.setVisibility(View.VISIBLE);
                fragment.binding.approvedLayout.setVisibility(View.VISIBLE);
                fragment.binding.approvedText.setVisibility(View.VISIBLE);
                fragment.binding.amountTipText.setVisibility(View.VISIBLE);
                fragment.binding.titleText.setText("恭喜您！预审已通过！");
                fragment.binding.hintText.setText("预估额度");
                // A stored client_money_section is shown as is; when it is empty the amount reads
                // "20000".
                if (!TextUtils.isEmpty(StorageHolder.storage.getString("client_money_section"))) {
                    fragment.binding.amountText.setText(StorageHolder.storage.getString("client_money_section"));
                } else {
                    fragment.binding.amountText.setText("20000");
                }
                fragment.binding.firstButton.setVisibility(View.VISIBLE);
                fragment.binding.secondButton.setVisibility(View.VISIBLE);
                // In this state both buttons only toast that a loan has already been applied for.
                fragment.binding.firstButton.setOnClickListener(new ToastClickListener(0));
                fragment.binding.secondButton.setOnClickListener(new ToastClickListener(1));
            } else if ("2".equals(res.getData().getBigType())) {
                fragment.binding.amountLayout.setVisibility(View.GONE);
                fragment.binding.amountTipText.setVisibility(View.GONE);
                fragment.binding.statusTwoText.setVisibility(View.VISIBLE);
                fragment.binding.statusTwoLayout.setVisibility(View.VISIBLE);
                fragment.binding.firstButton.setVisibility(View.GONE);
                fragment.binding.secondButton.setVisibility(View.GONE);
                fragment.binding.firstButton.setBackgroundResource(R.mipmap.icon_border_btn_login);
                fragment.binding.secondButton.setBackgroundResource(R.mipmap.icon_login_btn_bg);
            } else {
                fragment.binding.statusTwoLayout.setVisibility(View.GONE);
                fragment.binding.approvedLayout.setVisibility(View.GONE);
                fragment.binding.approvedText.setVisibility(View.GONE);
                fragment.binding.statusTwoText.setVisibility(View.GONE);
                fragment.binding.amountLayout.setVisibility(View.VISIBLE);
                fragment.binding.applyLayout.setVisibility(View.VISIBLE);
                fragment.binding.applyImage.setVisibility(View.VISIBLE);
                fragment.binding.amountTipText.setVisibility(View.VISIBLE);
                fragment.binding.titleText.setText("预估审批额度（元）");
                fragment.binding.hintText.setText("具体以审批为准");
                fragment.binding.firstButton.setVisibility(View.VISIBLE);
                fragment.binding.secondButton.setVisibility(View.VISIBLE);
                // Here both buttons open DetailMsgActivity through DetailClickListener.
                fragment.binding.firstButton.setOnClickListener(new DetailClickListener(this, 0));
                fragment.binding.secondButton.setOnClickListener(new DetailClickListener(this, 1));
            }
        }
        // Runs after every success, including one whose data is null.
        LoadingDialog.dismissLoading();
    }

  @Override public final void onError(String errorMsg) {
        LoadingDialog.dismissLoading();
        ViewUtils.showToast(errorMsg);
  }
}
