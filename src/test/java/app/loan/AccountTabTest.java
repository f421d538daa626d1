/*
 * Exercises the account tab of MainActivity and LogOutActivity against the API stub. The profile
 * masks the phone and shows the server's user name, and the privacy entry opens an
 * AuthorizationDialog. Logout Cancel keeps the session, while OK clears the stored token, ends the
 * server session and returns to login. Account cancellation first fails against an unreachable
 * address, then deletes the user. The confirm helper taps a view, idles the looper so the confirm
 * dialog shows, reads its title, taps a button and idles again.
 */
package app.loan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import agreement.AuthorizationDialog;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.activity.LogOutActivity;
import com.welmerio.fzccheng.activity.LoginActivity;
import com.welmerio.fzccheng.activity.MainActivity;
import com.welmerio.fzccheng.api.StorageHolder;

import java.util.Map;

import api.StubSession;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: the account tab (profile, privacy, logout) and account cancellation. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest extends StubSession {

    /** Taps view, then the confirm dialog's button; returns the dialog's title. */
    static String confirm(Activity activity, int view, int button) {
        activity.findViewById(view).performClick();
        // Idling after each click lets the dialog show, and then close, before the next lookup.
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString();
        dialog.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        return title;
    }

    static void assertLoginOpened(Activity from) {
        // Ending a session must start LoginActivity and finish the screen it came from.
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void profileShowsMaskedPhoneAndNameAndPrivacyOpensTheAgreement() throws Exception {
        logIn("13812345678");
        // The name is written straight into the stub's user record before the main screen fetches
        // it.
        this.<Map<String, Object>>server("users").get("13812345678").put("userName", "张三");
        MainActivity main = launchMain(StubSession::userLoaded);
        main.findViewById(R.id.tab_account).performClick();
        // The middle four digits of the 11-digit phone are masked.
        assertEquals("138****5678", text(main, R.id.tv_phone));
        assertEquals("张三", text(main, R.id.tv_name));
        main.findViewById(R.id.cl_content).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthorizationDialog);
    }

    @Test
    public void logoutCancelKeepsTheSessionAndOkEndsIt() throws Exception {
        String token = logIn("13800000005");
        MainActivity main = launchMain(StubSession::userLoaded);
        main.findViewById(R.id.tab_account).performClick();
        assertEquals("确定退出", confirm(main, R.id.btn_logout, R.id.btn_cancel));
        // Cancel leaves the stored token unchanged and the screen open.
        assertEquals(token, StorageHolder.storage.getString("client_token"));
        assertFalse(main.isFinishing());

        confirm(main, R.id.btn_logout, R.id.btn_ok);
        // Logout sets the token to the empty string, not null, once the server has replied.
        waitFor(() -> "".equals(StorageHolder.storage.getString("client_token")));
        assertFalse(this.<String>server("sessions").containsKey(token));
        assertLoginOpened(main);
    }

    @Test
    public void logOffDeletesTheUserAndAFailureToastsAndStays() throws Exception {
        logIn("13800000006");
        LogOutActivity logOut = Robolectric.buildActivity(LogOutActivity.class).setup().get();
        // Nothing listens on port 1 locally, so the first cancellation fails with the
        // connect-error toast and the screen stays; the new address takes effect without
        // recreating the activity.
        System.setProperty("fzccheng.baseUrl", "http://127.0.0.1:1/");
        assertEquals("确定注销", confirm(logOut, R.id.log_off_button, R.id.btn_ok));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("连接服务器失败,请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(logOut.isFinishing());

        // Restoring the stub's address lets the second attempt through, which deletes the user
        // record and clears the stored token and test phone.
        System.setProperty("fzccheng.baseUrl", stub.baseUrl());
        confirm(logOut, R.id.log_off_button, R.id.btn_ok);
        waitFor(() -> "".equals(StorageHolder.storage.getString("client_token")));
        assertNull(server("users").get("13800000006"));
        assertEquals("", StorageHolder.storage.getString("client_test_phone"));
        assertLoginOpened(logOut);
    }
}
