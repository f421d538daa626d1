/*
 * Drives DetailMsgActivity's questionnaire against the local ApiStub server: option picking and
 * auto-scroll, the order of the submit button's field checks, the agreement dialog, the province
 * and city picker, server-side ID verification, the hand-off to MatchingActivity, and the location
 * permission prompt. Answers live in the static DetailMsgActivity.userMsgList, which checked reads
 * by section and option index, so tests write it directly to satisfy questions. Server replies
 * arrive asynchronously, so waits go through StubSession's waitFor and waitTicking rather than a
 * single looper idle.
 */
package api;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import agreement.AuthorizationDialog;
import agreement.DialogHolder;
import app.account.ui.SectionViewHolder;
import app.account.ui.UserInfoViewHolder;

import com.welmerio.fzccheng.Application;
import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.activity.DetailMsgActivity;
import com.welmerio.fzccheng.activity.MatchingActivity;
import com.welmerio.fzccheng.api.StorageHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The application form against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FormTest extends StubSession {
    /**
     * Reads the isCheck flag of option index option inside question index section of the shared
     * static answer list.
     */
    static boolean checked(int section, int option) {
        return DetailMsgActivity.userMsgList.getData().get(section).getCkList().get(option).isIsCheck();
    }

    @Test
    public void pickingAnOptionTicksItAndMovesOnAndPickingItAgainClearsIt() throws Exception {
        DetailMsgActivity activity = Robolectric.buildActivity(DetailMsgActivity.class).setup().get();
        RecyclerView form = activity.findViewById(R.id.form_recycler);
        shadowOf(getMainLooper()).idle();
        SectionViewHolder section = (SectionViewHolder) form.findViewHolderForAdapterPosition(0);
        assertEquals("您目前的职业身份是？", section.title.getText().toString());
        assertEquals(4, section.recyclerView.getAdapter().getItemCount());

        // Clicking option 2 and then option 1 shows that picking is single-choice: the later click
        // clears the earlier one.
        section.recyclerView.getChildAt(2).performClick();
        section.recyclerView.getChildAt(1).performClick();
        assertTrue(checked(0, 1));
        assertFalse(checked(0, 2));
        // After a pick the form scrolls on to the next section with an animation, so the clock
        // must tick until position 1 is the first fully visible item.
        waitTicking(() -> ((LinearLayoutManager) form.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 1);

        // Clicking the ticked option again unticks it, so both questions are unanswered and the
        // remaining count is back to 2.
        section.recyclerView.getChildAt(1).performClick();
        assertFalse(checked(0, 1));
        assertEquals(2, DetailMsgActivity.countRemainingQuestions(activity));
    }

    @Test
    public void submitChecksEachFieldThenVerifiesSubmitsAndOpensMatching() throws Exception {
        logInWithUser("13800000001");
        DetailMsgActivity activity = Robolectric.buildActivity(DetailMsgActivity.class).setup().get();
        // Waits for the province list to arrive from the server so that the city picker has data
        // later.
        waitTicking(() -> activity.provinceNames.size() > 0);
        RecyclerView form = activity.findViewById(R.id.form_recycler);
        // Position 2 is the user-info card; scrolling to it first makes the recycler bind a view
        // holder for it.
        form.scrollToPosition(2);
        shadowOf(getMainLooper()).idle();
        UserInfoViewHolder info = (UserInfoViewHolder) form.findViewHolderForAdapterPosition(2);

        info.submitButton.performClick();
        // With no option ticked, the first check reports both unanswered questions and stops
        // there.
        assertEquals("您当前还有 2 条信息没有选择！", ShadowToast.getTextOfLatestToast());
        // Ticks one option in each question directly so that validation moves on to the text
        // fields.
        DetailMsgActivity.userMsgList.getData().get(0).getCkList().get(0).setIsCheck(true);
        DetailMsgActivity.userMsgList.getData().get(1).getCkList().get(3).setIsCheck(true);
        // Each row pairs a name and an ID number with its expected toast: empty name, empty ID,
        // malformed ID, then a well-formed ID with no city chosen. This shows the checks run in
        // that order and stop at the first failure.
        String[][] steps = {{"", ""}, {"张三", ""}, {"张三", "12345"}, {"张三", "11010519491231002X"}};
        String[] messages = {"请输入您的真实姓名！", "请输入您的身份证号！", "请输入正确的身份证号", "请选择当前居住城市！"};
        for (int i = 0; i < steps.length; i++) {
            info.nameInput.setText(steps[i][0]);
            info.idCardInput.setText(steps[i][1]);
            info.submitButton.performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }

        // 《个人信息授权书》 opens filled with the typed name and ID number.
        ((Spanned) info.agreementText.getText()).getSpans(0, 99, ClickableSpan.class)[0].onClick(info.agreementText);
        AuthorizationDialog agreement = (AuthorizationDialog) ShadowDialog.getLatestDialog();
        waitTicking(() -> agreement.remark != null && agreement.remark.contains("本人张三（身份证号：11010519491231002X）"));
        agreement.dismiss();

        // The picker opens on the second province and its second city; choosing 河北省 fills the city wheel.
        info.cardView.performClick();
        NumberPicker provinces = activity.findViewById(R.id.options1);
        NumberPicker cities = activity.findViewById(R.id.options2);
        assertArrayEquals(activity.provinceNames.toArray(), provinces.getDisplayedValues());
        assertEquals("广东省", provinces.getDisplayedValues()[provinces.getValue()]);
        assertEquals("深圳市", cities.getDisplayedValues()[cities.getValue()]);
        // The change listener is called by hand with old value 1 and new value 2, as a scroll from
        // the second to the third province would do, and that call is what refills the city wheel.
        provinces.setValue(2);
        ((NumberPicker.OnValueChangeListener) ReflectionHelpers.getField(provinces, "mOnValueChangeListener"))
                .onValueChange(provinces, 1, 2);
        assertArrayEquals(new String[] {"石家庄市", "唐山市"}, cities.getDisplayedValues());
        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(null, activity.findViewById(R.id.options1));
        // The holder is fetched again because the adapter may bind a new one when the card shows
        // the chosen city.
        info = (UserInfoViewHolder) form.findViewHolderForAdapterPosition(2);
        assertEquals("石家庄市", info.cityText.getText().toString());

        // This 18-digit ID gets past the local format checks but is refused by the server; the
        // toast comes back over HTTP, hence the wait.
        info.idCardInput.setText("110105194912310021");
        info.submitButton.performClick();
        waitTicking(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));

        // With the accepted ID the chain completes: the activity finishes and starts
        // MatchingActivity with productId 2, the loan amount is stored under client_money_section,
        // Application.loanPeriod is set, and the server records the chosen city.
        info.idCardInput.setText("11010519491231002X");
        info.submitButton.performClick();
        waitTicking(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("productId", 0));
        assertEquals("30000", StorageHolder.storage.getString("client_money_section"));
        assertEquals("6", Application.loanPeriod);
        assertEquals("石家庄市", stub.users.get("13800000001").get("livingCity"));
    }

    @Test
    public void locationPromptAsksForThePermissionAndARefusalOffersTheSettings() {
        DetailMsgActivity activity = Robolectric.buildActivity(DetailMsgActivity.class).setup().get();
        // Creating the activity shows the location prompt; its allow button requests
        // ACCESS_FINE_LOCATION.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_permission_allow).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Takes the permission screen's intent off the queue so that the settings intent is the
        // next one read below.
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen
        // A refusal is delivered by calling the callback directly with request code 1; it then
        // shows an alert whose positive button opens this app's details settings.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Afterwards the DialogHolder singleton holds no builder.
        assertEquals(null, DialogHolder.INSTANCE.builder);
    }
}
