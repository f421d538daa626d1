/*
 * Turns a RecyclerView fling into a one-page move: onFling derives the current page from the
 * helper's accumulated scroll offset, steps it by the fling direction, and animates the helper's
 * shared ValueAnimator from the stored start offset to that page's pixel offset.
 */
package pager;

import android.animation.ValueAnimator;

import animator.UpdateListener;

import androidx.recyclerview.widget.RecyclerView;

import support.AnimatorCallback;

public final class PageFlingListener extends RecyclerView.OnFlingListener {
    public final PagerSnapHelper helper;

    public PageFlingListener(PagerSnapHelper pagerSnapHelper) {
        this.helper = pagerSnapHelper;
    }

    @Override // RecyclerView.OnFlingListener
    public final boolean onFling(int velocityX, int velocityY) {
        int page;
        int target;
        int size;
        int start;
        // Orientation 3 means the layout manager scrolls neither way; returning false leaves the
        // fling to RecyclerView's default handling.
        if (this.helper.orientation == 3) {
            return false;
        }
        // A zero-sized view would make the division below throw ArithmeticException, so it counts
        // as page 0.
        if (this.helper.recyclerView.getHeight() == 0 || this.helper.recyclerView.getWidth() == 0) {
            page = 0;
        } else {
            if (this.helper.orientation == 2) {
                target = this.helper.totalDy;
                size = this.helper.recyclerView.getHeight();
            } else {
                target = this.helper.totalDx;
                size = this.helper.recyclerView.getWidth();
            }
            // Integer division truncates: with width 1080 and totalDx 2300, page is 2.
            page = target / size;
        }
        // Move one page back or forward depending on the fling direction.
        if (this.helper.orientation == 2) {
            start = this.helper.verticalStart;
            if (velocityY < 0) {
                page--;
            } else if (velocityY > 0) {
                page++;
            }
            // Zero velocity keeps the page, so the view snaps back to the current page's start;
            // with width 1080, page 2 flung forward gives target 3240.
            target = this.helper.recyclerView.getHeight() * page;
        } else {
            start = this.helper.horizontalStart;
            if (velocityX < 0) {
                page--;
            } else if (velocityX > 0) {
                page++;
            }
            target = this.helper.recyclerView.getWidth() * page;
        }
        // A backward fling from page 0 gives -1, which this clamps to offset 0.
        if (target < 0) {
            target = 0;
        }
        // The first fling creates the animator and adds its listeners; later flings cancel any run
        // in progress and reuse it with new endpoints, so listeners are added only once.
        if (this.helper.scrollAnimator == null) {
            this.helper.scrollAnimator = ValueAnimator.ofInt(start, target);
            this.helper.scrollAnimator.setDuration(300L);
            this.helper.scrollAnimator.addUpdateListener(new UpdateListener(2, this));
            this.helper.scrollAnimator.addListener(new AnimatorCallback(8, this));
        } else {
            this.helper.scrollAnimator.cancel();
            this.helper.scrollAnimator.setIntValues(start, target);
        }
        this.helper.scrollAnimator.start();
        return true;
    }
}
