/*
 * Listener for animation ends. In mode 8 it turns the helper's scroll total into a page number and
 * passes it to the helper's callback.
 */
package support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import pager.PageFlingListener;
import pager.PagerSnapHelper;

/**
 * Animator listener; mode 8 reports the page a PageFlingListener's animation ended on.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final int mode;
    public final Object target;

    public AnimatorCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (mode == 8) {
            PagerSnapHelper helper = ((PageFlingListener) target).helper;
            // With orientation 2 pages are measured by height, otherwise by width; a size of 0
            // skips the report and avoids dividing by zero.
            int size = helper.orientation == 2 ? helper.recyclerView.getHeight() : helper.recyclerView.getWidth();
            if (helper.callback != null && size != 0) {
                // Integer division: a totalDy of 2160 over a height of 1080 gives page 2, and a
                // partial page rounds down.
                helper.callback.onPageSelected((helper.orientation == 2 ? helper.totalDy : helper.totalDx) / size);
            }
        }
    }
}
