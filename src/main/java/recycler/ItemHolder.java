/*
 * A ViewHolder that also keeps its view type, which ItemAdapter sets right after creating it.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's holder with the view type it was created for.
 */
public class ItemHolder extends RecyclerView.ViewHolder {
    public int itemViewType;

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
