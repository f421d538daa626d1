/*
 * Holds the paging state that PageFlingListener and ScrollListener read and update: orientation,
 * accumulated scroll offsets, animation start offsets and one reusable ValueAnimator.
 * attachToRecyclerView must run first, since it sets recyclerView and flingListener, which
 * resetState and scrollToPage dereference.
 */
package pager;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

import scroll.ScrollListener;

import support.SnapListener;

public final class PagerSnapHelper {
    public boolean attached;
    public PageCallback callback;
    public ValueAnimator scrollAnimator;
    public int totalDx = 0;
    public int totalDy = 0;
    public ScrollListener scrollListener;
    public PageFlingListener flingListener;
    public RecyclerView recyclerView;
    /**
     * 1 horizontal, 2 vertical, 3 neither, as set by resetState; before any reset it is 0, which
     * PageFlingListener treats like horizontal.
     */
    public int orientation;
    public int horizontalStart;
    public int verticalStart;
    public SnapListener snapListener;

    /**
     * Does nothing when no layout manager is set, so the earlier orientation and offsets remain;
     * otherwise it also cancels a running animation and zeroes all four offsets.
     */
    public final void resetState() {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager.canScrollVertically()) {
                this.orientation = 2;
            } else if (layoutManager.canScrollHorizontally()) {
                this.orientation = 1;
            } else {
                this.orientation = 3;
            }
            if (scrollAnimator != null) {
                scrollAnimator.cancel();
            }
            this.totalDx = 0;
            this.totalDy = 0;
            this.horizontalStart = 0;
            this.verticalStart = 0;
        }
    }

    /** Pages the given RecyclerView from now on. */
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.flingListener = new PageFlingListener(this);
        this.scrollListener = new ScrollListener(this);
        recyclerView.setOnFlingListener(this.flingListener);
        recyclerView.addOnScrollListener(this.scrollListener);
        this.attached = true;
        resetState();
    }

    /**
     * Animates to page times the view size; with height 2000 and page 3 the target is 6000. If no
     * animator exists yet, a zero-velocity fling creates one, but when orientation is 3 that fling
     * returns early, the animator stays null and nothing scrolls. No animation starts when the
     * target equals the current start.
     */
    public final void scrollToPage(int page) {
        if (this.scrollAnimator == null) {
            this.flingListener.onFling(0, 0);
        }
        if (this.scrollAnimator != null) {
            int currentOrientation = this.orientation;
            int start = currentOrientation == 2 ? this.verticalStart : this.horizontalStart;
            int target = (currentOrientation == 2 ? this.recyclerView.getHeight() : this.recyclerView.getWidth()) * page;
            if (start != target) {
                this.scrollAnimator.setIntValues(start, target);
                this.scrollAnimator.start();
            }
        }
    }
}
