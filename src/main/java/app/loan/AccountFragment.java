/*
 * Builds the account screen. inflateView inflates the dialog layout, checks that its required
 * children exist and keeps them in a DialogBinding. initView then fills in the name and masked
 * phone from values UserInfoCallback stored, and wires three click handlers. binding is set only
 * by inflateView, so initView needs inflateView to have run first. The handlers are
 * SettingsClickListener instances that differ only by type: 0 shows the privacy dialog, 1 opens
 * LogOutActivity and 2 asks for logout confirmation.
 */
package app.loan;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseFragment;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.api.StorageHolder;

import layoutbinding.DialogBinding;

import pager.ViewUtils;

public class AccountFragment extends BaseFragment {
  public DialogBinding binding;

  @Override public final int getLayoutId() {
    return R.layout.dialog;
  }

  @Override public final void initView() {
    if (!TextUtils.isEmpty(StorageHolder.storage.getString("client_phone"))) {
        String phone = StorageHolder.storage.getString("client_phone");
        // Captures the first three and last four digits around a middle four, so "13812345678"
        // becomes "138****5678". A value with no run of eleven digits is shown unchanged.
        String pattern = "(\\d{3})\\d{4}(\\d{4})";
        String replacePhone = phone.replaceAll(pattern, "$1****$2");
        binding.messageView.setText(replacePhone);
    }
    // The title is set only when a stored name is non-empty. UserInfoCallback stores "" for a
    // missing name, so in that case the layout's own title stays.
    if (!TextUtils.isEmpty(StorageHolder.storage.getString("client_Name"))) {
        Log.d("res==", "姓名部位空---"+StorageHolder.storage.getString("client_Name"));
        binding.titleView.setText(StorageHolder.storage.getString("client_Name"));
    }
    // The type passed here selects the action in SettingsClickListener: content opens the privacy
    // dialog, divider opens LogOutActivity, and the button asks to log out.
    binding.contentView.setOnClickListener(new SettingsClickListener(this, 0));
    binding.divider.setOnClickListener(new SettingsClickListener(this, 1));
    binding.confirmButton.setOnClickListener(new SettingsClickListener(this, 2));
  }

  @Override public final View inflateView(LayoutInflater inflater, ViewGroup group) {
    LayoutInflater layoutInflater = getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.dialog, null, false);
    // id of the view being looked up, reported when it is missing
    int id = R.id.cl_account_header;
    // Each required child is checked in turn, and id moves to the next one before its lookup so
    // the exception names whichever view was absent. The header, avatar, arrow and privacy views
    // are only checked and are not kept in the binding.
    if ((ConstraintLayout) ViewUtils.findChildViewById(view, R.id.cl_account_header) != null) {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, R.id.cl_content);
      if (contentLayout != null) {
        id = R.id.cl_divider;
        ConstraintLayout dividerLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, R.id.cl_divider);
        if (dividerLayout != null) {
          id = R.id.img_avatar;
          if ((ImageView) ViewUtils.findChildViewById(view, R.id.img_avatar) != null) {
            id = R.id.img_arrow;
            if ((ImageView) ViewUtils.findChildViewById(view, R.id.img_arrow) != null) {
              id = R.id.btn_logout;
              Button confirmButton = (Button) ViewUtils.findChildViewById(view, R.id.btn_logout);
              if (confirmButton != null) {
                id = R.id.tv_name;
                TextView titleView = (TextView) ViewUtils.findChildViewById(view, R.id.tv_name);
                if (titleView != null) {
                  id = R.id.tv_phone;
                  TextView messageView = (TextView) ViewUtils.findChildViewById(view, R.id.tv_phone);
                  if (messageView != null) {
                    id = R.id.tv_privacy;
                    if ((TextView) ViewUtils.findChildViewById(view, R.id.tv_privacy) != null) {
                      // The cast requires the layout's top view to be a ConstraintLayout.
                      ConstraintLayout root = (ConstraintLayout) view;
                      binding = new DialogBinding(root, contentLayout, dividerLayout, confirmButton, titleView,
                          messageView);
                      return root;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns id into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
