/*
 * Exercises AuthorizationPageActivity and the AuthorizationDialog its notice links open, with
 * agreement content fetched from the stub server through the StubSession base. Tests read dialog
 * fields directly, such as webView, titleText, confirmButton and remark, and use ShadowWebView to
 * see what was loaded. They wait with waitFor where text arrives later, and idle the main looper
 * for posted work such as the close countdown.
 */
package com.welmerio.fzccheng.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import agreement.AuthorizationDialog;
import api.StubSession;
import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.api.StorageHolder;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The consent screen and its agreement dialog against the stand-in server (stubs/api). */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationPageActivityTest extends StubSession {
    /** Taps the link span on title in text and returns the dialog it opened. */
    static AuthorizationDialog tapLink(TextView text, String title) {
        // The span is looked up at the title's first character, so the title must appear in the
        // text or there is no span to tap.
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(title);
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(text);
        // The dialog is taken as the latest one ShadowDialog recorded.
        return (AuthorizationDialog) ShadowDialog.getLatestDialog();
    }

    static AuthorizationPageActivity start() {
        return Robolectric.buildActivity(AuthorizationPageActivity.class).setup().get();
    }

    /**
     * A minimal main-frame GET with a gesture and no headers, enough for shouldOverrideUrlLoading.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void privacyLinkOpensDialogWithServerAgreement() throws Exception {
        TextView notice = start().findViewById(R.id.tv_content);
        AuthorizationDialog dialog = tapLink(notice, "《隐私协议》");
        ShadowWebView web = shadowOf(dialog.webView);
        // The shadow does not load pages, so the success callbacks are fired by hand before
        // waiting for the HTML to be set.
        web.performSuccessfulPageLoadClientCallbacks();
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        shadowOf(getMainLooper()).idle();
        // The data passed to loadDataWithBaseURL holds the server's HTML for this agreement.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<h3>隐私协议</h3>"));
        assertEquals("隐私协议", dialog.titleText.getText().toString());
        assertEquals("好的", dialog.confirmButton.getText().toString());
        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());

        // Closed before the list arrives: the text is still taken, with no WebView to show it in.
        AuthorizationDialog closedEarly = tapLink(notice, "《隐私协议》");
        // The dialog is closed at once, and waitFor then shows the fetched text still lands in
        // remark.
        closedEarly.confirmButton.performClick();
        waitFor(() -> closedEarly.remark != null);
        assertTrue(closedEarly.remark.contains("<h3>隐私协议</h3>"));
    }

    @Test
    public void listWithoutTheTitleShowsNoContent() throws Exception {
        // The dialog is built directly with a title the list lacks, to reach the empty case.
        AuthorizationDialog dialog = new AuthorizationDialog(start());
        dialog.title = "其他协议";
        dialog.show("https://docs.app.example/other.html");
        ShadowWebView web = shadowOf(dialog.webView);
        waitFor(() -> "暂无协议内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无协议内容", ShadowToast.getTextOfLatestToast());
        // When nothing matches, only the toast appears and no HTML is loaded.
        assertNull(web.getLastLoadDataWithBaseURL());
    }

    @Test
    public void authorizationLoadsItsUrlAndClosesOnlyAfterCountdown() {
        AuthorizationDialog dialog = new AuthorizationDialog(start());
        dialog.title = "个人信息授权书";
        dialog.show("https://docs.app.example/auth.html");
        dialog.show();
        // For this title the given address is loaded with loadUrl, not passed as data.
        assertEquals("https://docs.app.example/auth.html", shadowOf(dialog.webView).getLastLoadedUrl());
        // A link or redirect in the page loads its own URL, in place of the view's load.
        assertTrue(shadowOf(dialog.webView).getWebViewClient().shouldOverrideUrlLoading(dialog.webView,
                request("https://docs.app.example/next.html")));
        assertEquals("https://docs.app.example/next.html", shadowOf(dialog.webView).getLastLoadedUrl());
        assertEquals("我同意申请", dialog.confirmButton.getText().toString());
        View close = dialog.findViewById(R.id.btn_close);
        // A tap before the countdown ends leaves the dialog open. After 2 seconds of looper time
        // the same tap closes it.
        close.performClick();
        assertTrue(dialog.isShowing());
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void agreeingStoresConsentAndOpensLoginDecliningFinishes() {
        AuthorizationPageActivity activity = start();
        activity.findViewById(R.id.btn_confirm).performClick();
        // Consent is stored as "1" under client_agreed, then LoginActivity starts and this screen
        // finishes.
        assertEquals("1", StorageHolder.storage.getString("client_agreed"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        AuthorizationPageActivity declined = start();
        // The countdown button declines: the screen finishes and starts nothing.
        declined.findViewById(R.id.btn_countdown).performClick();
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());
    }
}
