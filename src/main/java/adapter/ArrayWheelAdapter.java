/*
 * Wraps the list behind one wheel; a null list counts as zero items.
 */
package adapter;

import java.util.List;

/**
 * The items of one wheel, shown by their text.
 */
public final class ArrayWheelAdapter {
    public final List items;

    public ArrayWheelAdapter(List items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int index) {
        // Indexes the list directly, so callers keep index below getItemsCount.
        return items.get(index);
    }
}
