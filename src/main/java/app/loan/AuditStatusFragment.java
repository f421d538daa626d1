package app.loan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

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
   * Set by inflateView and null until then. UserInfoCallback writes to its views.
   */
  public AuditStatusBinding binding;

  @Override public final int getLayoutId() {
    return R.layout.audit_status;
  }

  /**
   * Shows the loading dialog only while the host activity is alive, then requests the login user.
   * UserInfoCallback fills the layout and closes the dialog. The host must be a
   * FragmentActivity or the cast throws.
   */
  @Override public final void onResume() {
    super.onResume();
    if (getActivity() != null && !getActivity().isFinishing()) {
      LoadingDialog.showLoading((FragmentActivity) getActivity());
    }
    ApiClient.getLoginUser(new UserInfoCallback(this));
  }

  @Override public final void initView() {
    binding.applyLayout.setOnClickListener(new DelayedClick(8, this));
  }

  @Override public final View inflateView(LayoutInflater inflater, ViewGroup group) {
    // Reuses the cached inflater, creating and caching it on first use.
    LayoutInflater layoutInflater = getLayoutInflater();
    // Inflated with no parent and not attached.
    View view = layoutInflater.inflate(R.layout.audit_status, null, false);
    // id of the view being looked up, reported when it is missing
    int id = 2131230872;
    // Each lookup sets id first, so the exception names the first view that is missing. Views that
    // are checked but not kept in the binding must still exist in the layout.
    ConstraintLayout applyLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, 2131230872);
    if (applyLayout != null) {
      id = 2131230873;
      if ((ConstraintLayout) ViewUtils.findChildViewById(view, 2131230873) != null) {
        id = 2131230875;
        if ((ConstraintLayout) ViewUtils.findChildViewById(view, 2131230875) != null) {
          id = 2131230878;
          ConstraintLayout approvedLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, 2131230878);
          if (approvedLayout != null) {
            id = 2131231011;
            ImageView firstButton = (ImageView) ViewUtils.findChildViewById(view, 2131231011);
            if (firstButton != null) {
              id = 2131231012;
              ImageView secondButton = (ImageView) ViewUtils.findChildViewById(view, 2131231012);
              if (secondButton != null) {
                id = 2131231014;
                ImageView applyImage = (ImageView) ViewUtils.findChildViewById(view, 2131231014);
                if (applyImage != null) {
                  id = 2131231035;
                  LinearLayout amountLayout = (LinearLayout) ViewUtils.findChildViewById(view, 2131231035);
                  if (amountLayout != null) {
                    id = 2131231036;
                    if ((LinearLayout) ViewUtils.findChildViewById(view, 2131231036) != null) {
                      id = 2131231040;
                      LinearLayout statusTwoLayout = (LinearLayout) ViewUtils.findChildViewById(view, 2131231040);
                      if (statusTwoLayout != null) {
                        id = 2131231322;
                        TextView hintText = (TextView) ViewUtils.findChildViewById(view, 2131231322);
                        if (hintText != null) {
                          id = 2131231324;
                          TextView amountText = (TextView) ViewUtils.findChildViewById(view, 2131231324);
                          if (amountText != null) {
                            id = 2131231325;
                            TextView statusTwoText = (TextView) ViewUtils.findChildViewById(view, 2131231325);
                            if (statusTwoText != null) {
                              id = 2131231326;
                              TextView approvedText = (TextView) ViewUtils.findChildViewById(view, 2131231326);
                              if (approvedText != null) {
                                id = 2131231330;
                                TextView amountTipText = (TextView) ViewUtils.findChildViewById(view, 2131231330);
                                if (amountTipText != null) {
                                  id = 2131231340;
                                  TextView titleText = (TextView) ViewUtils.findChildViewById(view, 2131231340);
                                  if (titleText != null) {
                                    // The layout root must be a LinearLayout, or this cast throws
                                    // ClassCastException.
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
    // Reached only when a lookup returned null, and id still holds that lookup's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
