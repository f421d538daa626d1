/*
 * Checks a set of small, independent view helpers, one test each. Every subject is built by hand
 * on the application context, and an activity is used only where a window is needed. Most tests
 * drive the helper directly, by dispatching pre-draw, writing a Parcel, sorting a list or calling
 * a provider. They then read back the fields the helper exposes, such as ViewTarget.layoutListener
 * or the restored sparse array.
 */
package app.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Point;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility.ExtraDataNodeProvider;
import com.google.android.material.behavior.SwipeDismissBehavior;
import network.ActionHandler;
import app.util.ItemOrderInfo;
import app.view.target.ViewTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pager.ViewUtils;
import ui.materialwidget.MaterialCheckBox;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preDrawHandsSizeToEachCallbackOnceAndUnregisters() {
        FrameLayout view = new FrameLayout(context);
        ViewTarget target = new ViewTarget(view);
        List<String> heard = new ArrayList<>();
        // Two callbacks show that every waiting callback gets the size, in the order they were
        // added.
        target.callbacks.add((w, h) -> heard.add("a" + w + "x" + h));
        target.callbacks.add((w, h) -> heard.add("b" + w + "x" + h));
        target.layoutListener = new LayoutPreDrawListener(target);
        view.getViewTreeObserver().addOnPreDrawListener(target.layoutListener);
        view.getViewTreeObserver().dispatchOnPreDraw(); // not laid out yet: keeps waiting
        assertTrue(heard.isEmpty());
        // After layout the size is 40x30. The first pre-draw delivers it and unregisters the
        // listener, so the second dispatch adds nothing.
        view.layout(0, 0, 40, 30);
        view.getViewTreeObserver().dispatchOnPreDraw();
        view.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(Arrays.asList("a40x30", "b40x30"), heard);
        // The listener field is cleared once it has fired.
        assertNull(target.layoutListener);
    }

    @Test
    public void savedStateSurvivesParcel() {
        // With EMPTY_STATE as the super state, only the sparse array goes into the parcel.
        SparseArraySavedState state = new SparseArraySavedState(AbsSavedState.EMPTY_STATE);
        state.sparseArray = new SparseArray();
        state.sparseArray.put(7, new Point(1, 2));
        state.sparseArray.put(3, new Point(5, 6));
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so the parcel is rewound before reading.
        parcel.setDataPosition(0);
        SparseArraySavedState read = SparseArraySavedState.CREATOR.createFromParcel(parcel);
        assertEquals(2, read.sparseArray.size());
        // Keys 3 and 7 both come back with their own points, even though 7 was put first.
        assertEquals(new Point(5, 6), read.sparseArray.get(3));
        assertEquals(new Point(1, 2), read.sparseArray.get(7));
    }

    /**
     * withView decides whether recyclerView is null. The other arguments go straight into the
     * fields the comparator reads.
     */
    private static ItemOrderInfo task(boolean withView, boolean pinned, int priority, int position) {
        ItemOrderInfo info = new ItemOrderInfo();
        info.recyclerView = withView ? new RecyclerView(RuntimeEnvironment.getApplication()) : null;
        info.pinned = pinned;
        info.priority = priority;
        info.position = position;
        return info;
    }

    @Test
    public void comparatorsOrderViewsAndTasks() {
        View low = new View(context), high = new View(context);
        low.setElevation(1f);
        high.setElevation(1.5f);
        low.layout(0, 10, 5, 20);
        high.layout(0, 30, 5, 40);
        List<View> views = new ArrayList<>(Arrays.asList(low, high));
        // Mode 0 puts the higher elevation first (1.5 before 1), and mode 2 gives the reverse
        // order for these two views.
        views.sort(new ViewComparator(0));
        assertEquals(Arrays.asList(high, low), views);
        views.sort(new ViewComparator(2));
        assertEquals(Arrays.asList(low, high), views);
        // Each pair of tasks differs in one key, and the expected order ranks them. Having a view
        // beats being pinned (unpinned before none). Being pinned beats priority (lowPriority
        // before unpinned). Higher priority comes first (5 before 1). Equal priority goes by lower
        // position (2 before 4).
        ItemOrderInfo none = task(false, true, 9, 0), unpinned = task(true, false, 9, 0),
                lowPriority = task(true, true, 1, 0), later = task(true, true, 5, 4), first = task(true, true, 5, 2);
        List<ItemOrderInfo> tasks = new ArrayList<>(Arrays.asList(none, unpinned, lowPriority, later, first));
        tasks.sort(new ViewComparator(1));
        assertEquals(Arrays.asList(first, later, lowPriority, unpinned, none), tasks);
    }

    @Test
    public void checkBoxTakesThemeTintOnAttachAndDropsItOnFalse() {
        Context themed = new ContextThemeWrapper(context,
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        MaterialCheckBox box = new MaterialCheckBox(themed, null);
        // Any tint set during construction is cleared, so a tint seen later can only come from
        // attaching with useMaterialThemeColors true.
        CompoundButtonCompat.setButtonTintList(box, null);
        box.useMaterialThemeColors = true;
        FrameLayout root = new FrameLayout(themed);
        root.addView(box);
        // Setting the content view attaches the box to a window, which is when the theme tint is
        // applied.
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(root);
        int[] enabledChecked = {android.R.attr.state_enabled, android.R.attr.state_checked};
        int activated = ViewUtils.getThemeAttrColor(box, com.google.android.material.R.attr.colorControlActivated);
        // A nonzero value shows the theme resolves the attribute, so matching it below is a real
        // check.
        assertTrue(activated != 0);
        assertEquals(activated, CompoundButtonCompat.getButtonTintList(box).getColorForState(enabledChecked, 0));
        // Switching it off removes the tint entirely, leaving null.
        box.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(box));
    }

    @Test
    public void providersForwardToTheHost() {
        AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
        // The host answers only id 1, input focus and a click on id 1, so each result below shows
        // whether the call was forwarded.
        AccessibilityNodeProviderCompat host = new AccessibilityNodeProviderCompat() {
            @Override public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int id) {
                return id == 1 ? node : null;
            }
            @Override public AccessibilityNodeInfoCompat findFocus(int focus) {
                return focus == AccessibilityNodeInfo.FOCUS_INPUT ? node : null;
            }
            @Override public boolean performAction(int id, int action, android.os.Bundle args) {
                return id == 1 && action == AccessibilityNodeInfo.ACTION_CLICK;
            }
        };
        ExtraDataNodeProvider provider = new ExtraDataNodeProvider(host);
        // The provider hands back the framework node unwrapped from the compat node, the very same
        // object.
        assertSame(node.unwrap(), provider.createAccessibilityNodeInfo(1));
        assertNull(provider.createAccessibilityNodeInfo(2));
        assertSame(node.unwrap(), provider.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));
        assertNull(provider.findFocus(AccessibilityNodeInfo.FOCUS_ACCESSIBILITY));
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
    }

    @Test
    public void swipeDismissActionMovesTheViewOutAndHidesIt() {
        View view = new View(context);
        view.layout(0, 0, 300, 50);
        // The call returns true and also moves the view, which the next two checks read: left
        // moves from 0 to 300, one full width, and alpha drops to 0.
        assertTrue(new ActionHandler(new SwipeDismissBehavior<View>()).matchesView(view));
        assertEquals(300, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
    }
}
