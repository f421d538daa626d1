/*
 * Registered on the RecyclerView, it adds every scroll delta to the helper's running totals and
 * copies the totals into the start fields.
 */
package scroll;

import androidx.recyclerview.widget.RecyclerView;

import pager.PagerSnapHelper;

/**
 * Keeps the helper's scroll offsets, and the start points of its page animation, in step with the
 * RecyclerView's real scroll.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final PagerSnapHelper helper;

    public ScrollListener(PagerSnapHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Sums the deltas: scrolls of 300 and then -100 leave totalDx at 200.
        helper.totalDx += dx;
        helper.totalDy += dy;
        helper.horizontalStart = helper.totalDx;
        helper.verticalStart = helper.totalDy;
    }
}
