/*
 * Lists the check options of one section of DetailMsgActivity.userMsgList, and sectionIndex picks
 * the section. The count, text and check state are read live from that shared static list on each
 * call rather than copied. A row shows its option text and a check icon that is visible only when
 * the option's check flag is set. Each bind attaches a CheckItemClickListener that edits the same
 * list. context and sectionIndex must be set before the adapter is attached, as UserMsgAdapter
 * does.
 */
package app.account.ui;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.activity.DetailMsgActivity;

public final class CheckItemAdapter extends ItemAdapter {
    public Context context;
    /**
     * True only inside onBindViewHolder; CheckItemClickListener skips its change notification
     * while this is set.
     */
    public boolean bindingInProgress;
    public int sectionIndex;

    /**
     * Sets the check flag of every option in this adapter's section to false; the click listener
     * calls it first, so a click leaves at most one option of the section checked.
     */
    public static void clearAllChecks(CheckItemAdapter adapter) {
        for (int i = 0; i < DetailMsgActivity.userMsgList.getData().get(adapter.sectionIndex).getCkList().size(); i++) {
            DetailMsgActivity.userMsgList.getData().get(adapter.sectionIndex).getCkList().get(i).setIsCheck(false);
        }
    }

    @Override
    public final long getItemId(int position) {
        return RecyclerView.NO_ID;
    }

    @Override
    public final int getItemCount() {
        return DetailMsgActivity.userMsgList.getData().get(sectionIndex).getCkList().size();
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        CheckItemViewHolder viewHolder = (CheckItemViewHolder) holder;
        viewHolder.contentText.setText(DetailMsgActivity.userMsgList.getData().get(sectionIndex).getCkList().get(position).getCkContent());

        bindingInProgress = true;

        CheckItemClickListener listener = new CheckItemClickListener(this, position, viewHolder);
        viewHolder.itemLayout.setOnClickListener(listener);

        // Visibility is set on every bind in both directions because holders are reused, so a
        // recycled row would otherwise keep the previous option's icon.
        boolean isChecked = DetailMsgActivity.userMsgList.getData().get(sectionIndex).getCkList().get(position).isIsCheck();
        ImageView icon = viewHolder.checkIcon;
        if (isChecked) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        bindingInProgress = false;
    }

    @Override
    public final ItemHolder onCreateViewHolder(int viewType, RecyclerView parent) {
        // Inflates item_option with attachToRoot false so the RecyclerView adds it itself; the
        // three child views are looked up once here and kept on the holder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_option, parent, false);
        CheckItemViewHolder holder = new CheckItemViewHolder(view);
        holder.itemLayout = view.findViewById(R.id.cl_pop_option);
        holder.contentText = view.findViewById(R.id.text_pop_option);
        holder.checkIcon = view.findViewById(R.id.icon_pop_option);
        return holder;
    }
}
