/*
 * Adapts RecyclerView.Adapter for subclasses that take the view type first; the final bridge
 * method records the view type on each new holder.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's adapter as the app's adapters call it: view type before parent, and
 * {@code observer.notifyChanged()} to redraw every row.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    public final Observer observer = new Observer();

    /**
     * Subclasses implement this overload; the platform overload is final.
     */
    public abstract ItemHolder onCreateViewHolder(int viewType, RecyclerView parent);

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView always passes itself as the parent.
        ItemHolder holder = onCreateViewHolder(viewType, (RecyclerView) parent);
        holder.itemViewType = viewType;
        return holder;
    }

    /**
     * Gives callers one handle for a full refresh; notifyDataSetChanged rebinds every visible row.
     */
    public final class Observer {
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    }
}
