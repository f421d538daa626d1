/*
 * Drives LoginActivity through the code request, the agreement check and the login, and reads the
 * issued SMS code straight from the shared stub's codes map. The login helper fills in a code,
 * clicks login and returns whatever toast that click produced. The test calls it in a fixed order
 * so that each refusal is seen before the agreement is ticked and the right code is sent.
 */
package com.welmerio.fzccheng.activity;

import static android.os.Looper.getMainLooper;
import static com.welmerio.fzccheng.activity.AuthorizationPageActivityTest.tapLink;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import api.StubSession;
import com.welmerio.fzccheng.api.StorageHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login by phone and SMS code against the stand-in server (stubs/api). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StubSession {
    /** Taps login and waits for the server's answer to be toasted. */
    static String login(LoginActivity activity, String code) throws InterruptedException {
        ((EditText) activity.binding.codeInput).setText(code);
        // Reset first so that waitFor sees only this click's toast; a toast left over from an
        // earlier step would end the wait at once.
        ShadowToast.reset();
        activity.binding.loginButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void codeRequestAgreementAndLogin() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.codeButton.performClick();
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.binding.phoneInput).setText("13800000001");
        activity.binding.codeButton.performClick();
        // Waits until the activity has created its countdown timer, then idles the main looper so
        // posted UI work runs before the button state is checked.
        waitFor(() -> activity.countdownTimer != null);
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.binding.codeButton.isEnabled());
        String code = stub.codes.get("13800000001");
        assertNotNull(code);

        // A correct code is still refused until the agreement is ticked, so the order of these
        // three logins matters.
        assertEquals("请您阅读并勾选协议！", login(activity, code));
        activity.binding.agreeButton.performClick();
        // Picks a code sure to differ from the issued one: 111111 if the issued code happens to be
        // 000000, otherwise 000000.
        assertEquals("验证码错误", login(activity, code.equals("000000") ? "111111" : "000000"));
        assertFalse(activity.isFinishing());

        assertEquals("成功", login(activity, code));
        // A successful login stores the phone and a non-empty token, starts MainActivity and only
        // then finishes.
        assertEquals("13800000001", StorageHolder.storage.getString("client_test_phone"));
        assertFalse(StorageHolder.storage.getString("client_token").isEmpty());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyLinkOpensAgreementDialog() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("隐私协议", tapLink(activity.binding.agreementText, "《隐私协议》").title);
    }
}
