/*
 * Caches a section row's title, nested option list and container, looked up once by UserMsgAdapter
 * for view type 1.
 */
package app.account.ui;

import recycler.ItemHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionViewHolder extends ItemHolder {
    public TextView title;
    public RecyclerView recyclerView;
    public LinearLayout container;

    public SectionViewHolder(View view) {
        super(view);
    }
}
