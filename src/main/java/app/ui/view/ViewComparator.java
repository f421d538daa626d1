/*
 * Comparator whose ordering depends on kind. Kind 0 orders views by elevation, highest first. Kind
 * 2 orders views by top edge, smallest top first. Kind 1 orders ItemOrderInfo entries. Any other
 * kind uses natural ordering.
 */
package app.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import app.util.ItemOrderInfo;

import java.util.Comparator;

public final class ViewComparator implements Comparator {
    public final int kind;

    public ViewComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 0 compares elevation; every other kind, including 2, falls to the top-edge branch.
     */
    public int compareViews(View a, View b) {
        switch (kind) {
            case 0:
                float az = ViewCompat.getElevation(a), bz = ViewCompat.getElevation(b);
                // Elevations 4 and 2 give -1, so the higher view sorts first. Equal elevations
                // give 0.
                return az > bz ? -1 : az < bz ? 1 : 0;
            default:
                // Tops of 10 and 30 give -20, so the upper view sorts first.
                return a.getTop() - b.getTop();
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        switch (kind) {
            case 0:
                return compareViews((View) lhs, (View) rhs);
            case 1:
                ItemOrderInfo a = (ItemOrderInfo) lhs, b = (ItemOrderInfo) rhs;
                RecyclerView recyclerView = a.recyclerView;
                // Entries with a RecyclerView come first. For example, a null a.recyclerView
                // against a set b.recyclerView returns 1.
                if ((recyclerView == null) != (b.recyclerView == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                // Among entries alike in that respect, pinned ones come first.
                if (a.pinned != b.pinned) {
                    return a.pinned ? -1 : 1;
                }
                int result = b.priority - a.priority;  // 由大至小
                if (result != 0) {
                    return result;
                }
                result = a.position - b.position;  // 由小至大
                if (result != 0) {
                    return result;
                }
                // Equal recycler presence, pin, priority and position make two entries tie.
                return 0;
            case 2:
                return compareViews((View) lhs, (View) rhs);
            default:
                return ((Comparable) lhs).compareTo(rhs);
        }
    }
}
