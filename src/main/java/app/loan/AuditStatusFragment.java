/*
 * Shows the loan audit status screen. inflateView inflates the audit_status layout, checks sixteen
 * child views and keeps thirteen of them with the root in an AuditStatusBinding, throwing if any
 * is missing. On every resume the fragment asks ApiClient for the login user. UserInfoCallback,
 * given this fragment, then reads binding to switch the screen between the applying, pre-approved
 * and status-two layouts, so binding must be set before the response arrives.
 */
package app.loan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseFragment;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.api.ApiClient;

import common.DelayedClick;

import layoutbinding.AuditStatusBinding;

import app.ui.loading.LoadingDialog;

import pager.ViewUtils;

/**
 * 审核状态
 */
public class AuditStatusFragment extends BaseFragment {
  /**
   * Set by inflateView; initView and UserInfoCallback read it, so both need inflateView to have
   * run.
   */
  public AuditStatusBinding binding;

  @Override public final int getLayoutId() {
    return R.layout.audit_status;
  }

  /**
   * Shows the loading dialog only while the host activity is alive, then requests the login user.
   * UserInfoCallback fills the layout and closes the dialog.
   */
  @Override public final void onResume() {
    super.onResume();
    if (getActivity() != null && !getActivity().isFinishing()) {
      LoadingDialog.showLoading(getActivity());
    }
    // The request is sent even when no dialog was shown. Each resume sends a new one, and its
    // callback redraws the status views.
    ApiClient.getLoginUser(new UserInfoCallback(this));
  }

  @Override public final void initView() {
    // The apply area's click goes to a DelayedClick built with 8 and this fragment.
    binding.applyLayout.setOnClickListener(new DelayedClick(8, this));
  }

  @Override public final View inflateView(LayoutInflater inflater, ViewGroup group) {
    LayoutInflater layoutInflater = getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.audit_status, null, false);
    // id of the view being looked up, reported when it is missing
    int id = R.id.cl_apply;
    // Lookups run in a fixed order and stop at the first null. id always holds the one last tried,
    // so the exception can name it.
    ConstraintLayout applyLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, R.id.cl_apply);
    if (applyLayout != null) {
      id = R.id.cl_status_one;
      // cl_status_one, cl_status_two and ll_status_one must exist but are not stored in the
      // binding.
      if ((ConstraintLayout) ViewUtils.findChildViewById(view, R.id.cl_status_one) != null) {
        id = R.id.cl_status_two;
        if ((ConstraintLayout) ViewUtils.findChildViewById(view, R.id.cl_status_two) != null) {
          id = R.id.cl_approved;
          ConstraintLayout approvedLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, R.id.cl_approved);
          if (approvedLayout != null) {
            id = R.id.img_apply_first;
            ImageView firstButton = (ImageView) ViewUtils.findChildViewById(view, R.id.img_apply_first);
            if (firstButton != null) {
              id = R.id.img_apply_second;
              ImageView secondButton = (ImageView) ViewUtils.findChildViewById(view, R.id.img_apply_second);
              if (secondButton != null) {
                id = R.id.img_apply;
                ImageView applyImage = (ImageView) ViewUtils.findChildViewById(view, R.id.img_apply);
                if (applyImage != null) {
                  id = R.id.ll_amount;
                  LinearLayout amountLayout = (LinearLayout) ViewUtils.findChildViewById(view, R.id.ll_amount);
                  if (amountLayout != null) {
                    id = R.id.ll_status_one;
                    if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.ll_status_one) != null) {
                      id = R.id.ll_status_two;
                      LinearLayout statusTwoLayout = (LinearLayout) ViewUtils.findChildViewById(view, R.id.ll_status_two);
                      if (statusTwoLayout != null) {
                        id = R.id.tv_hint;
                        TextView hintText = (TextView) ViewUtils.findChildViewById(view, R.id.tv_hint);
                        if (hintText != null) {
                          id = R.id.tv_amount;
                          TextView amountText = (TextView) ViewUtils.findChildViewById(view, R.id.tv_amount);
                          if (amountText != null) {
                            id = R.id.tv_status_two;
                            TextView statusTwoText = (TextView) ViewUtils.findChildViewById(view, R.id.tv_status_two);
                            if (statusTwoText != null) {
                              id = R.id.tv_approved;
                              TextView approvedText = (TextView) ViewUtils.findChildViewById(view, R.id.tv_approved);
                              if (approvedText != null) {
                                id = R.id.tv_amount_tip;
                                TextView amountTipText = (TextView) ViewUtils.findChildViewById(view, R.id.tv_amount_tip);
                                if (amountTipText != null) {
                                  id = R.id.tv_title;
                                  TextView titleText = (TextView) ViewUtils.findChildViewById(view, R.id.tv_title);
                                  if (titleText != null) {
                                    // The root is cast to LinearLayout, so the layout's top view
                                    // must be one. Several constructor arguments share a type, so
                                    // a swapped order still compiles but binds the wrong view to
                                    // the fields UserInfoCallback uses.
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new AuditStatusBinding(root, applyLayout, approvedLayout, firstButton,
                                        secondButton, applyImage, amountLayout, statusTwoLayout, hintText,
                                        amountText, statusTwoText, approvedText, amountTipText, titleText);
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
                }
              }
            }
          }
        }
      }
    }
    // Any missing view ends here with its resource name in the message; for example, a layout
    // without tv_title reports that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
