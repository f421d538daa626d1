/*
 * Mutable record with no equals of its own, so instances compare by identity.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A queued item task, ordered by ViewComparator kind 1.
 */
public final class ItemOrderInfo {
    public RecyclerView recyclerView;
    public boolean pinned;
    public int priority;
    public int position;
}
