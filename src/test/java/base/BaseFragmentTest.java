/*
 * Checks that a BaseFragment subclass takes its view from inflateView and has initView run once it
 * is added. MessageScreen inflates dialog_message itself, keeps the root and sets the title in
 * initView. Adding it with commitNow and then finding the title text proves both hooks ran before
 * the transaction returned.
 */
package base;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welmerio.fzccheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    public static class MessageScreen extends BaseFragment {
        View root;

        @Override public int getLayoutId() {
            return R.layout.dialog_message;
        }

        @Override public View inflateView(LayoutInflater inflater, ViewGroup group) {
            // root is kept in a field because initView takes no view argument.
            root = getLayoutInflater().inflate(getLayoutId(), null, false);
            return root;
        }

        @Override public void initView() {
            ((TextView) root.findViewById(R.id.txt_title)).setText("wired");
        }
    }

    @Test
    public void showsItsLayoutWiredByInitView() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MessageScreen screen = new MessageScreen();
        // commitNow creates the fragment's view synchronously, so the title is already set when it
        // is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        TextView title = activity.findViewById(R.id.txt_title);
        assertEquals("wired", title.getText().toString());
    }
}
