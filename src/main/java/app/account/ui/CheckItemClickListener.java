/*
 * Handles a tap on one check option as a single-choice toggle. It reads the option's current flag,
 * clears every flag in the section, then sets the tapped option to the opposite of its old flag,
 * so tapping a checked option leaves none checked. It then refreshes the adapter unless a bind is
 * running, and asks DetailMsgActivity.recyclerHelper to scroll to the page after this section.
 */
package app.account.ui;

import android.view.View;

import com.welmerio.fzccheng.activity.DetailMsgActivity;

public final class CheckItemClickListener implements View.OnClickListener {

    public final CheckItemAdapter adapter;
    public final int position;
    public final CheckItemViewHolder holder;

    public CheckItemClickListener(CheckItemAdapter adapter, int position, CheckItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Read before clearAllChecks, or the flag would always look false; e.g. with options A, B,
        // C and B checked, tapping C checks only C, while tapping B leaves all three unchecked.
        boolean isChecked = DetailMsgActivity.userMsgList.getData().get(adapter.sectionIndex).getCkList().get(position).isIsCheck();
        CheckItemAdapter.clearAllChecks(adapter);
        if (isChecked) {
            DetailMsgActivity.userMsgList.getData().get(adapter.sectionIndex).getCkList().get(position).setIsCheck(false);
            holder.checkIcon.setVisibility(View.GONE);
        } else {
            DetailMsgActivity.userMsgList.getData().get(adapter.sectionIndex).getCkList().get(position).setIsCheck(true);
            holder.checkIcon.setVisibility(View.VISIBLE);
        }
        // The notification rebinds the rows so the previously checked option hides its icon; only
        // the tapped row's icon is changed directly above.
        if (!adapter.bindingInProgress) {
            adapter.observer.notifyChanged();
        }
        // The target page is sectionIndex + 1, so a tap in section 0 moves to page 1, even when
        // the tap only unchecked an option.
        DetailMsgActivity.recyclerHelper.scrollToPage(adapter.sectionIndex + 1);
    }
}
