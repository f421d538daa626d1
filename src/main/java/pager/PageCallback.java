/*
 * AnimatorCallback calls this with the number of whole pages scrolled, once a fling animation
 * ends.
 */
package pager;

/**
 * Told the page a PagerSnapHelper's RecyclerView has come to rest on.
 */
public interface PageCallback {
    void onPageSelected(int page);
}
