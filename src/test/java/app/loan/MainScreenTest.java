/*
 * Drives MainActivity under Robolectric after a logIn from the StubSession base, and checks three
 * things: what the first tab shows for a new user and for an approved one, how the bottom tabs
 * swap the three fragments, and that a stored bad token leads to LoginActivity. Each test logs in
 * first and then launches the activity. User data comes back from the stub server later, so tests
 * wait on a condition such as userLoaded before reading views.
 */
package app.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.activity.DetailMsgActivity;
import com.welmerio.fzccheng.activity.LoginActivity;
import com.welmerio.fzccheng.activity.MainActivity;
import com.welmerio.fzccheng.api.StorageHolder;

import androidx.fragment.app.Fragment;

import base.BaseFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import api.StubSession;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: the main screen's tabs and the application-status tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends StubSession {

    @Test
    public void newUserSeesTheEstimateAndEveryApplyViewOpensTheForm() throws Exception {
        logIn("13800000001");
        MainActivity main = launchMain(StubSession::userLoaded);
        assertEquals("预估审批额度（元）", text(main, R.id.tv_title));
        // getNextStartedActivity consumes the intent it returns, so each pass of the loop checks
        // only the start caused by its own click.
        for (int id : new int[] {R.id.img_apply_first, R.id.img_apply_second, R.id.cl_apply}) {
            main.findViewById(id).performClick();
            assertEquals(DetailMsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void approvedUserSeesTheAmountAndTheButtonsOnlyToast() throws Exception {
        logIn("13800000002");
        // This changes the server's user record for this phone before the activity starts, so the
        // first user load already carries bigType 1.
        this.<Map<String, Object>>server("users").get("13800000002").put("bigType", "1");
        // The activity is built through a controller, not launchMain, so the same instance can be
        // paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(StubSession::userLoaded);
        assertEquals("恭喜您！预审已通过！", text(main, R.id.tv_title));
        assertEquals("20000", text(main, R.id.tv_amount));
        main.findViewById(R.id.img_apply_second).performClick();
        assertEquals("您已申请借款，请勿重复操作！", ShadowToast.getTextOfLatestToast());
        // Null proves the click only showed the toast and started no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Writing the stored amount and then cycling pause and resume checks that the amount is
        // read again on resume. waitFor polls until the view shows 50000 instead of asserting
        // once.
        StorageHolder.storage.putString("client_money_section", "50000");
        controller.pause().resume();
        waitFor(() -> "50000".equals(text(main, R.id.tv_amount)));
    }

    @Test
    public void tabsSwitchFragmentsTheCurrentTabStaysAndRecreationKeepsOnePerTab() throws Exception {
        logIn("13800000003");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_repay).performClick();
        // These clicks fix the mapping: fragments 0, 1 and 2 belong to the audit, repay and
        // account tabs.
        assertTrue(main.fragments[1].isVisible() && main.fragments[0].isHidden());
        main.findViewById(R.id.tab_account).performClick();
        // A second tap on the current tab must keep lastTab at 2 and leave the same fragment
        // shown.
        main.findViewById(R.id.tab_account).performClick();
        assertEquals(2, main.lastTab);
        assertTrue(main.fragments[2].isVisible() && main.fragments[1].isHidden());
        main.findViewById(R.id.tab_audit).performClick();
        assertTrue(main.fragments[0].isVisible() && main.fragments[2].isHidden());

        // recreate builds a new activity while the FragmentManager restores the old fragments.
        // Keeping only the BaseFragment instances and comparing them to again.fragments proves the
        // new activity reused them, in order, and did not add a second set.
        MainActivity again = controller.recreate().get();
        List<Fragment> tabs = again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseFragment).collect(Collectors.toList());
        assertEquals(Arrays.asList(again.fragments), tabs);
        // Audit was the last tab chosen before recreation, and it is the one still shown.
        assertTrue(again.fragments[0].isVisible() && again.fragments[1].isHidden());
    }

    @Test
    public void expiredTokenLeadsToLogin() throws Exception {
        // There is no logIn here. The stored token is the literal "expired".
        StorageHolder.storage.putString("client_token", "expired");
        // The wait and the check both read the application's shadow, because the login start is
        // looked for there and not on the activity.
        launchMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
