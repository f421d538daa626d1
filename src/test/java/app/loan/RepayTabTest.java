/*
 * Opens MainActivity's repayment tab for a given account and checks the schedule list, the state
 * of its rows, and the RepaymentRecordActivity reached from the other panel. repayTab logs in,
 * waits for the user load, taps the tab and drains the main looper, so the fragment's views and
 * list exist before any assertion reads them.
 */
package app.loan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.activity.MainActivity;
import com.welmerio.fzccheng.activity.RepaymentRecordActivity;

import api.StubSession;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: the repayment tab and the repayment record screen. */
@RunWith(RobolectricTestRunner.class)
public class RepayTabTest extends StubSession {

    MainActivity repayTab(String phone) throws Exception {
        logIn(phone);
        MainActivity main = launchMain(StubSession::userLoaded);
        main.findViewById(R.id.tab_repay).performClick();
        // Idling runs the pending fragment work and layout, so the list has laid-out children.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /**
     * Reads the text of one view inside a list row. A ClassCastException follows if id is not a
     * TextView.
     */
    static String row(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void testAccountSeesTheScheduleWithRepaidAndDueRows() throws Exception {
        MainActivity main = repayTab("10000000000");
        // For this account the summary panel is gone and the schedule list shows instead.
        assertEquals(View.GONE, main.findViewById(R.id.content).getVisibility());
        RecyclerView list = main.findViewById(R.id.list_view);
        assertEquals(37, list.getAdapter().getItemCount()); // 36 installments and the loading-more row
        // getChildAt reads only laid-out children, so rows 0 and 2 must be on screen. Row 0 shows
        // the repaid marker and row 2 hides its marker.
        View first = list.getChildAt(0), third = list.getChildAt(2);
        assertEquals("第1/36期 2025/06/24", row(first, R.id.item_loan) + " " + row(first, R.id.item_date));
        assertEquals(View.VISIBLE, first.findViewById(R.id.surplus_loan).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.item_aging_rent).getVisibility());
        assertEquals(View.GONE, third.findViewById(R.id.xinjibiaoji).getVisibility());
        // Tapping the repay view of a row not yet due only shows a toast.
        third.findViewById(R.id.item_aging_rent).performClick();
        assertEquals("未到还款日期！", ShadowToast.getTextOfLatestToast());
        // Only visible rows have holders, so position 35, the last installment, must be scrolled
        // to and bound before it can be read.
        list.scrollToPosition(35);
        shadowOf(getMainLooper()).idle();
        assertEquals("第36/36期", row(list.findViewHolderForAdapterPosition(35).itemView, R.id.item_loan));

        // The tab's view made again lists the schedule once, not twice.
        Fragment repay = main.getSupportFragmentManager().findFragmentByTag("tab1");
        // Detach then attach, each with commitNow, tears down and rebuilds the fragment's view at
        // once while the same fragment stays under tag tab1.
        main.getSupportFragmentManager().beginTransaction().detach(repay).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(repay).commitNow();
        // The list is looked up again because the old view was destroyed.
        list = main.findViewById(R.id.list_view);
        assertEquals(37, list.getAdapter().getItemCount());
    }

    @Test
    public void otherAccountsPanelOpensTheRecordScreenWhoseBackCloses() throws Exception {
        MainActivity main = repayTab("13800000004");
        // On this account the button is hidden and the content panel is what opens the record
        // screen.
        assertEquals(View.GONE, main.findViewById(R.id.button).getVisibility());
        main.findViewById(R.id.content).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RepaymentRecordActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is passed to buildActivity so the record screen starts with the
        // extras it was given.
        RepaymentRecordActivity record = Robolectric.buildActivity(RepaymentRecordActivity.class, next).setup().get();
        record.findViewById(R.id.record_repay).performClick();
        assertEquals("未到还款日期！", ShadowToast.getTextOfLatestToast());
        record.findViewById(R.id.record_back).performClick();
        // isFinishing shows the back view called finish.
        assertTrue(record.isFinishing());
    }
}
