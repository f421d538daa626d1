/*
 * Checks LoadingDialog's static show and dismiss pair together with the ManagedDialog pending
 * queue. LoadingDialog.current holds the dialog that is on screen or on its way.
 * ManagedDialog.pendingDialogs holds dialogs waiting to show. The dialog appears as a
 * DialogFragment tagged kongzueDialog only once the main looper is idled. Both statics outlive a
 * test, so clear resets them after each one.
 */
package app.ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.ManagedDialog;

import com.welmerio.fzccheng.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    @After
    public void clear() {
        // Without this reset, a dialog left over from one test would be reused or queued in the
        // next.
        LoadingDialog.current = null;
        ManagedDialog.pendingDialogs.clear();
    }

    /**
     * Idles the main looper first, because showing and removing the fragment are posted, then
     * returns the tagged fragment or null.
     */
    private static DialogFragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("kongzueDialog");
    }

    @Test
    public void showLoadingPutsOneDialogOnScreenAndDismissLoadingTakesItAway() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LoadingDialog.showLoading(activity);
        LoadingDialog first = LoadingDialog.current;
        // a second request while it is up reuses it
        LoadingDialog.showLoading(activity);
        DialogFragment fragment = shown(activity);
        // current keeps the same instance, so two requests made before idling still give one
        // fragment.
        assertSame(first, LoadingDialog.current);
        assertTrue(fragment.getDialog().isShowing());
        // Not cancelable, so back or a tap outside cannot close it.
        assertFalse(fragment.isCancelable());
        TextView info = fragment.getDialog().findViewById(R.id.txt_info);
        assertEquals("加载中...", info.getText().toString());

        LoadingDialog.dismissLoading();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog may already be null after removal, hence the null check before isShowing.
        assertFalse(fragment.getDialog() != null && fragment.getDialog().isShowing());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("kongzueDialog"));
        // Dismissal also takes the dialog out of the queue and clears current, so the next request
        // builds a new dialog.
        assertFalse(ManagedDialog.pendingDialogs.contains(first));
        assertEquals(null, LoadingDialog.current);

        // after a dismissal the next request shows a new one, which the closing one does not clear
        LoadingDialog.showLoading(activity);
        LoadingDialog second = LoadingDialog.current;
        // second is dismissed before the looper ever runs, and third is requested right after. The
        // check below shows a fragment is on screen once idled.
        LoadingDialog.dismissLoading();
        LoadingDialog.showLoading(activity);
        LoadingDialog third = LoadingDialog.current;
        assertNotNull(shown(activity));
        assertTrue(third != second && third != first);
        LoadingDialog.dismissLoading();
        // Dismissing the only live dialog leaves no fragment once the looper is idled.
        assertEquals(null, shown(activity));
    }

    @Test
    public void dismissLoadingBeforeTheDialogIsUpLeavesNothingOnScreen() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // Dismissed before any idle, the fragment is never committed and its queue entry is
        // removed as well.
        LoadingDialog.showLoading(activity);
        LoadingDialog.dismissLoading();
        assertEquals(null, shown(activity));
        assertTrue(ManagedDialog.pendingDialogs.isEmpty());
    }

    @Test
    public void queueDropsDialogsOfDestroyedOrCollectedHostsAndNeverStartsLoadingDialogs() {
        ActivityController<FragmentActivity> gone = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity alive = Robolectric.setupActivity(FragmentActivity.class);
        LoadingDialog dropped = new LoadingDialog();
        // The host references are set by hand so the test decides which hosts are alive.
        dropped.hostRef = new WeakReference(gone.get());
        LoadingDialog waiting = new LoadingDialog();
        waiting.hostRef = new WeakReference(alive);
        LoadingDialog collected = new LoadingDialog();
        collected.hostRef = new WeakReference(null); // its host was garbage collected
        ManagedDialog.pendingDialogs.add(dropped);
        ManagedDialog.pendingDialogs.add(collected);
        ManagedDialog.pendingDialogs.add(waiting);
        // The host is destroyed after its dialog is queued, so showNext meets a dead host and must
        // drop that dialog.
        gone.destroy();
        ManagedDialog.showNext();
        // Only waiting is left. The dialogs of the destroyed and the collected hosts are dropped,
        // and waiting stays queued with no fragment made for it.
        assertEquals(Arrays.asList(waiting), ManagedDialog.pendingDialogs);
        assertEquals(null, waiting.fragment);
    }
}
