/*
 * Tests ItemAdapter's extra rows and its reflective holder creation, using small subclasses
 * declared here. A Plain adapter with two items and a DefaultLoadMoreState puts the items at
 * positions 0 and 1 and the loading-more row at 2, and treats -1 as the footer. The grid span
 * lookup and the loading-more binding are checked against those positions. The Typed subclasses
 * give createViewHolder a holder type argument to build, including an inner class and one whose
 * constructor throws.
 */
package app.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.welmerio.fzccheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import recycler.ItemHolder;
import state.DefaultLoadMoreState;

@RunWith(RobolectricTestRunner.class)
public class RecyclerHelpersTest {
    /**
     * It binds nothing, so only the adapter's own extra rows get content.
     */
    static class Plain extends ItemAdapter {
        @Override public void bindViewHolder(ItemViewHolder holder, Object item) {}
    }
    /**
     * H is the holder type argument that createViewHolder reads. Concrete subclasses fix it.
     */
    abstract static class Typed<H> extends ItemAdapter {
        @Override public void bindViewHolder(ItemViewHolder holder, Object item) {}
    }
    static class StaticHolder extends ItemViewHolder {
        StaticHolder(View v) { super(v); }
    }
    static class FailingHolder extends ItemViewHolder {
        /**
         * Always throws, to force the fallback to a plain ItemViewHolder.
         */
        FailingHolder(View v) { super(v); throw new IllegalStateException(); }
    }
    static class WithStatic extends Typed<StaticHolder> {}
    static class WithFailing extends Typed<FailingHolder> {}
    /**
     * Inner is a non-static inner class, so building it needs an enclosing WithInner instance.
     */
    static class WithInner extends Typed<WithInner.Inner> {
        class Inner extends ItemViewHolder {
            Inner(View v) { super(v); }
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Items and load state are set before setAdapter, so the first item count already includes the
     * loading-more row.
     */
    private Plain adapter(RecyclerView.LayoutManager layoutManager, RecyclerView rv) {
        Plain adapter = new Plain();
        adapter.items = Arrays.asList("a", "b");
        adapter.loadMoreState = new DefaultLoadMoreState();
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        return adapter;
    }

    @Test
    public void extraRowsSpanTheGrid() {
        RecyclerView rv = new RecyclerView(context);
        GridLayoutManager grid = new GridLayoutManager(context, 3);
        adapter(grid, rv);
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        // With three spans an item takes one cell and an extra row takes all three, so each extra
        // row sits on a line of its own.
        assertEquals(1, lookup.getSpanSize(0));
        assertEquals(3, lookup.getSpanSize(2)); // loading more
        assertEquals(3, lookup.getSpanSize(-1)); // footer
    }

    @Test
    public void loadingMoreRowShowsItsModeAndTapLoads() {
        RecyclerView rv = new RecyclerView(context);
        Plain adapter = adapter(new GridLayoutManager(context, 3), rv);
        ItemHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(2));
        ItemViewHolder h = (ItemViewHolder) holder;
        int[] ids = {R.id.loading_more_letters, R.id.loading_more, R.id.done};
        // shown[mode - 1] is the index in ids of the one visible view. Mode 1 shows none, 2 shows
        // loading_more_letters, 3 shows loading_more and 4 shows done. Every other view is
        // INVISIBLE, not GONE.
        int[] shown = {-1, 0, 1, 2}; // index of the view each mode shows
        for (int mode = 1; mode <= 4; mode++) {
            adapter.loadMoreState.mode = mode;
            // The same holder is rebound at position 2 after each mode change, which tests
            // onBindViewHolder alone, with no layout.
            adapter.onBindViewHolder(holder, 2);
            for (int i = 0; i < 3; i++) {
                assertEquals("mode " + mode, i == shown[mode - 1] ? View.VISIBLE : View.INVISIBLE,
                        h.findCachedView(ids[i]).getVisibility());
            }
        }
        h.itemView.performClick(); // all loaded: nothing more to ask for
        assertEquals(4, adapter.loadMoreState.mode);
        adapter.items = Collections.nCopies(12, "row");
        // Twelve items with a real row layout let the list be laid out before the tap from mode 2
        // is tried.
        adapter.layoutResId = R.layout.item_option;
        layOut(rv);
        adapter.loadMoreState.mode = 2;
        h.itemView.performClick();
        // From mode 2 a tap moves the state to 3, the mode that shows loading_more.
        assertEquals(3, adapter.loadMoreState.mode);
        layOut(rv); // the change recycles a dozen rows into a pool that keeps five a type
        // Twelve items at one span each on three spans make four lines, followed by the full-width
        // loading-more row. Thirteen children means all of them fit and were laid out within the
        // 2400-pixel height.
        assertEquals(13, rv.getChildCount()); // the rows, then the loading-more row
        assertEquals(ItemAdapter.TYPE_LOADING_MORE, rv.getChildViewHolder(rv.getChildAt(12)).getItemViewType());
    }

    private static void layOut(RecyclerView rv) {
        // Exact 1080 by 2400 specs give the list a fixed size without attaching it to a window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2400);
    }

    @Test
    public void holderTypeArgumentIsBuiltOrFallsBack() {
        View view = new View(context);
        // StaticHolder is a static nested class with a View constructor, so it is built directly.
        assertEquals(StaticHolder.class, new WithStatic().createViewHolder(view).getClass());
        WithInner inner = new WithInner();
        assertEquals(WithInner.Inner.class, inner.createViewHolder(view).getClass());
        // FailingHolder's constructor throws, so createViewHolder returns a plain ItemViewHolder
        // wrapped around the same view.
        ItemViewHolder fallback = new WithFailing().createViewHolder(view);
        assertEquals(ItemViewHolder.class, fallback.getClass());
        assertSame(view, fallback.itemView);
    }
}
