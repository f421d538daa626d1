/*
 * Shows a fixed toast chosen by type: 0 and 1 give the already-applied message, and any other type
 * gives the not-yet-due message.
 */
package app.loan;

import android.view.View;

import pager.ViewUtils;

public final class ToastClickListener implements View.OnClickListener {
  public final int type;

  public ToastClickListener(int type) {
    this.type = type;
  }

  @Override public final void onClick(View v) {
    switch (type) {
      case 0:
        ViewUtils.showToast("您已申请借款，请勿重复操作！");
        break;
      case 1:
        ViewUtils.showToast("您已申请借款，请勿重复操作！");
        break;
      default:
        ViewUtils.showToast("未到还款日期！");
        break;
    }
  }
}
