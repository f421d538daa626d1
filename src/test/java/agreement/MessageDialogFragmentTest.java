/*
 * Shows a MessageDialogFragment over a bare Robolectric FragmentActivity and checks its title,
 * message, dim amount and non-cancelable window. It then checks that OK dismisses the dialog,
 * removes the fragment and runs the callback once, while Cancel dismisses without running it. The
 * show helper sets the public callback, outCancel and dimAmount fields before show(), then idles
 * the main looper so the fragment transaction commits and getDialog() is non-null. The click
 * helper idles again so the dismissal is processed before the fragment manager is queried.
 */
package agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welmerio.fzccheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogFragmentTest {
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    /**
     * A one-element array lets the callback lambda increment it; JUnit builds a new test instance
     * per test, so each count starts at zero.
     */
    private final int[] confirmed = {0};

    private Dialog show() {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("确定退出", "确定退出当前账号吗?");
        dialog.callback = () -> confirmed[0]++;
        // Setting outCancel to false is what the isCancelable assertion in the first test checks.
        dialog.outCancel = false;
        dialog.dimAmount = 0.3f;
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The tag lookup returning null shows that the fragment itself was removed, not only its
        // dialog hidden.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("confirm"));
    }

    @Test
    public void showsTitleAndMessageAndOkDismissesAndConfirms() {
        Dialog dialog = show();
        assertEquals("确定退出", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("确定退出当前账号吗?", ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        assertEquals(0.3f, dialog.getWindow().getAttributes().dimAmount, 0f);
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, R.id.btn_ok);
        assertEquals(1, confirmed[0]);
    }

    @Test
    public void cancelOnlyDismisses() {
        click(show(), R.id.btn_cancel);
        assertEquals(0, confirmed[0]);
    }
}
