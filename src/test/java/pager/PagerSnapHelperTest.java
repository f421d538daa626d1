/*
 * Checks PagerSnapHelper on a 100x200 vertical RecyclerView of five full-size pages. Any fling
 * must move at most one page, each settled page is reported to the callback, and totalDy tracks
 * the scrolled distance. scrollToPage must reach a later page directly. Scrolling is animated, so
 * each check first advances the main looper by 500 ms.
 */
package pager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagerSnapHelperTest {
    private final List<Integer> heard = new ArrayList<>();

    private PagerSnapHelper attach(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View page = new View(parent.getContext());
                // MATCH_PARENT in both directions makes every page exactly 100x200, so one page of
                // scroll is 200 px.
                page.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(page) {};
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
            @Override public int getItemCount() { return 5; }
        });
        // Measuring and laying out by hand gives the list a real size without a window, so the
        // layout manager can place its pages.
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 100, 200);
        PagerSnapHelper helper = new PagerSnapHelper();
        // Set before attaching so that every report, including the first 0, lands in heard.
        helper.callback = heard::add;
        helper.attachToRecyclerView(rv);
        return helper;
    }

    private static int firstPage(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Pages are the size of the list, so the first fully visible item is the page it settled
        // on.
        return ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    @Test
    public void flingsMoveOnePageAndScrollToPageReachesIt() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        PagerSnapHelper helper = attach(rv);
        // A backward fling from page 0 has nowhere to go and must settle on page 0 again.
        rv.fling(0, -4000); // back from page 0
        assertEquals(0, firstPage(rv));
        rv.fling(0, 4000);
        assertEquals(1, firstPage(rv));
        // One page down is 200 px, the list's height.
        assertEquals(200, helper.totalDy);
        assertEquals(Arrays.asList(0, 1), heard);
        helper.scrollToPage(3);
        assertEquals(3, firstPage(rv));
        // scrollToPage also reports the page it reaches to the callback.
        assertEquals(Integer.valueOf(3), heard.get(heard.size() - 1));
    }
}
