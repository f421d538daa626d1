/*
 * Runs MatchingActivity for a product against the local API stub and follows it to
 * ApprovedActivity, checking the success layout with amount and period, the failure layout, and a
 * failed request that leaves matching open. The @Before step logs in and seeds what the form
 * leaves behind: the stored money section, Application.loanPeriod, and a verified ID on the
 * server's user record. Removing that ID turns the stub's answer into a refusal, and the user
 * record's bigType holds the outcome as 1 for approved or 2 for refused.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.welmerio.fzccheng.Application;
import com.welmerio.fzccheng.activity.ApprovedActivity;
import com.welmerio.fzccheng.activity.MainActivity;
import com.welmerio.fzccheng.activity.MatchingActivity;
import com.welmerio.fzccheng.api.StorageHolder;
import com.welmerio.fzccheng.dialog.NumberProgressView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Matching applies for the matched product; the result screen shows success or failure. */
@RunWith(RobolectricTestRunner.class)
public class MatchingTest extends StubSession {
    @Before
    public void logInApplicant() throws Exception {
        logInWithUser("13800000002");
        // The form's answer for 深圳市 (product 1) as UserMsgCallback keeps it; the ID was verified.
        StorageHolder.storage.putString("client_money_section", "50000");
        Application.loanPeriod = "12";
        stub.users.get("13800000002").put("idCard", "11010519491231002X");
    }

    /** Applies for the product; returns the result screen it opened, started as the system would. */
    static ApprovedActivity apply(int productId) throws Exception {
        // Both extras are set as the form's hand-off would set them; Robolectric only records
        // started intents, so the result screen is then built from that intent by hand.
        Intent intent = new Intent().putExtra("productId", productId).putExtra("instApiState", "1");
        MatchingActivity matching = Robolectric.buildActivity(MatchingActivity.class, intent).setup().get();
        waitTicking(matching::isFinishing);
        // The progress view must have reached 100 by the time matching finishes.
        assertEquals(100, ((NumberProgressView) matching.binding.progressView).getProgress());
        Intent result = shadowOf(matching).getNextStartedActivity();
        assertEquals(ApprovedActivity.class.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(ApprovedActivity.class, result).setup().get();
    }

    static void assertBackToMain(ApprovedActivity approved) {
        // Both result-screen buttons must start MainActivity and finish the result screen.
        assertEquals(MainActivity.class.getName(), shadowOf(approved).getNextStartedActivity().getComponent().getClassName());
        assertTrue(approved.isFinishing());
    }

    @Test
    public void approvedApplicationShowsAmountAndPeriodAndConfirmReturnsToMain() throws Exception {
        ApprovedActivity approved = apply(1);
        assertEquals(View.VISIBLE, approved.binding.successLayout.getVisibility());
        assertEquals(View.GONE, approved.binding.failLayout.getVisibility());
        // The amount and period shown are the values seeded in logInApplicant.
        assertEquals("50000", approved.binding.moneyView.getText().toString());
        assertEquals("12", approved.binding.loanTimeView.getText().toString());
        ArrayList<View> label = new ArrayList<>();
        approved.binding.successLayout.findViewsWithText(label, "借款期数", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, label.size());
        assertEquals("审核通过", approved.binding.titleView.getText().toString());
        assertEquals("1", stub.users.get("13800000002").get("bigType"));
        approved.binding.confirmLayout.performClick();
        assertBackToMain(approved);
        // Reopening the main screen once the user has loaded shows the approved title, so the
        // outcome is kept on the server and not only in the result screen.
        MainActivity main = launchMain(StubSession::userLoaded);
        waitFor(() -> "恭喜您！预审已通过！".equals(text(main, com.welmerio.fzccheng.R.id.tv_title)));
    }

    @Test
    public void refusedApplicationShowsTheFailLayoutWhoseButtonReturnsToMain() throws Exception {
        stub.users.get("13800000002").remove("idCard");
        ApprovedActivity approved = apply(1);
        assertEquals(View.GONE, approved.binding.successLayout.getVisibility());
        assertEquals(View.VISIBLE, approved.binding.failLayout.getVisibility());
        // On refusal the title stays empty.
        assertEquals("", approved.binding.titleView.getText().toString());
        assertEquals("2", stub.users.get("13800000002").get("bigType"));
        approved.binding.actionButton.performClick();
        assertBackToMain(approved);
    }

    @Test
    public void failedRequestToastsAndStaysOnMatching() throws Exception {
        // With the stub stopped before launch the request cannot connect; the activity shows the
        // retry toast and does not finish.
        stub.stop();
        MatchingActivity matching = Robolectric.buildActivity(MatchingActivity.class, new Intent()).setup().get();
        waitTicking(() -> "连接服务器失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(matching.isFinishing());
    }
}
