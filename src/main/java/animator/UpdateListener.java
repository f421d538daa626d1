/*
 * Animates page snapping. In mode 2, each animator frame scrolls the helper's RecyclerView by the
 * gap between the animated value and the distance already scrolled, so the list ends at the
 * animated offset. Any other mode does nothing.
 */
package animator;

import android.animation.ValueAnimator;

import pager.PageFlingListener;
import pager.PagerSnapHelper;

/**
 * Animator update listener; mode 2 scrolls a PageFlingListener's RecyclerView to each animated
 * offset.
 */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public UpdateListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (mode == 2) {
            PagerSnapHelper helper = ((PageFlingListener) target).helper;
            int value = (Integer) animation.getAnimatedValue();
            // Orientation 2 scrolls along y and reads totalDy; every other orientation scrolls
            // along x and reads totalDx.
            if (helper.orientation == 2) {
                // The scroll is relative, so it relies on the helper keeping totalDy current: a
                // value of 300 with totalDy 250 scrolls 50 px.
                helper.recyclerView.scrollBy(0, value - helper.totalDy);
            } else {
                helper.recyclerView.scrollBy(value - helper.totalDx, 0);
            }
        }
    }
}
