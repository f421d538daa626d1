/*
 * Binds one repayment row: it casts the item to repayListBean, shows its periods and time, and
 * switches three views according to isRepay.
 */
package app.loan;

import android.view.View;
import android.widget.TextView;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.bean.repayListBean;

import app.recycler.ItemAdapter;
import app.recycler.ItemViewHolder;

public final class RepayItemRenderer extends ItemAdapter {
  @Override
  public final void bindViewHolder(ItemViewHolder holder, Object dataObj) {
    repayListBean repayMoney = (repayListBean) dataObj;
    String periods = repayMoney.getPeriods();
    ((TextView) holder.findCachedView(R.id.item_loan)).setText(periods);
    String time = repayMoney.getTime();
    ((TextView) holder.findCachedView(R.id.item_date)).setText(time);
    // Repaid rows show surplus_loan and xinjibiaoji and hide item_aging_rent; unpaid rows do the
    // reverse. Each branch sets all three views, so a reused holder keeps nothing from its
    // previous item.
    if (repayMoney.isRepay()) {
      holder.findCachedView(R.id.item_aging_rent).setVisibility(View.GONE);
      holder.findCachedView(R.id.surplus_loan).setVisibility(View.VISIBLE);
      holder.findCachedView(R.id.xinjibiaoji).setVisibility(View.VISIBLE);
    } else {
      holder.findCachedView(R.id.surplus_loan).setVisibility(View.GONE);
      holder.findCachedView(R.id.xinjibiaoji).setVisibility(View.GONE);
      holder.findCachedView(R.id.item_aging_rent).setVisibility(View.VISIBLE);
    }
    // A new listener is set on every bind. Tapping item_aging_rent runs ToastClickListener type 2,
    // which toasts that the repayment date has not yet come.
    holder.findCachedView(R.id.item_aging_rent).setOnClickListener(new ToastClickListener(2));
  }
}
