/*
 * Builds the repayment screen: inflateView inflates fragment_repay, checks that the eight named
 * child views exist and stores them in a PageBinding, and initView then reads that binding to fill
 * the screen. Based on the stored client_test_phone value, initView shows either a content panel
 * with a 36-row installment list drawn by RepayItemRenderer, or a button panel whose click opens
 * RepaymentRecordActivity. The binding field is the state the two methods share, so inflateView
 * must run before initView.
 */
package app.loan;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import com.welmerio.fzccheng.R;
import com.welmerio.fzccheng.activity.RepaymentRecordActivity;
import com.welmerio.fzccheng.api.StorageHolder;
import com.welmerio.fzccheng.bean.repayListBean;

import layoutbinding.PageBinding;

import pager.ViewUtils;

import app.recycler.ItemAdapter;

import state.DefaultLoadMoreState;

import java.util.ArrayList;

public class RepayFragment extends BaseFragment {
    /**
     * Set only by inflateView, and only after every required child view was found; it stays null
     * until then and is replaced on each inflation.
     */
    public PageBinding binding;
    /**
     * initView refills this list each time the view is created, and the adapter receives this
     * same list reference.
     */
    public final ArrayList<repayListBean> installments = new ArrayList<>();

    /**
     * Returns the same layout resource that inflateView inflates directly, so changing one without
     * the other would let them disagree.
     */
    @Override // base.BaseFragment
    public final int getLayoutId() {
        return R.layout.fragment_repay;
    }

    /**
     * Chooses the panel by comparing the stored client_test_phone string with three fixed values;
     * a missing entry or any other value takes the else branch.
     */
    @Override // base.BaseFragment
    public final void initView() {
        // binding is assigned in inflateView; it must run first or this dereference fails.
        ((TextView) this.binding.footer).setText("还款");
        // Test accounts get a sample repayment schedule; everyone else gets the other panel.
        if ("10000000000".equals(StorageHolder.storage.getString("client_test_phone")) || "10000000004".equals(StorageHolder.storage.getString("client_test_phone")) || "10000000005".equals(StorageHolder.storage.getString("client_test_phone"))) {
            // Exactly one of the button and content panels is shown.
            this.binding.button.setVisibility(View.GONE);
            this.binding.content.setVisibility(View.VISIBLE);
            ArrayList<repayListBean> list = this.installments;
            // Clearing first means a repeated initView still leaves 36 rows, not 72.
            list.clear();
            // Rows are labelled 1/36 through 36/36 in order, the boolean is true only for the
            // first two, and each row's date is one month after the previous one.
            list.add(new repayListBean("第1/36期", true, "2025/06/24"));
            list.add(new repayListBean("第2/36期", true, "2025/07/24"));
            list.add(new repayListBean("第3/36期", false, "2025/08/24"));
            list.add(new repayListBean("第4/36期", false, "2025/09/24"));
            list.add(new repayListBean("第5/36期", false, "2025/10/24"));
            list.add(new repayListBean("第6/36期", false, "2025/11/24"));
            list.add(new repayListBean("第7/36期", false, "2025/12/24"));
            list.add(new repayListBean("第8/36期", false, "2026/01/24"));
            list.add(new repayListBean("第9/36期", false, "2026/02/24"));
            list.add(new repayListBean("第10/36期", false, "2026/03/24"));
            list.add(new repayListBean("第11/36期", false, "2026/04/24"));
            list.add(new repayListBean("第12/36期", false, "2026/05/24"));
            list.add(new repayListBean("第13/36期", false, "2026/06/24"));
            list.add(new repayListBean("第14/36期", false, "2026/07/24"));
            list.add(new repayListBean("第15/36期", false, "2026/08/24"));
            list.add(new repayListBean("第16/36期", false, "2026/09/24"));
            list.add(new repayListBean("第17/36期", false, "2026/10/24"));
            list.add(new repayListBean("第18/36期", false, "2026/11/24"));
            list.add(new repayListBean("第19/36期", false, "2026/12/24"));
            list.add(new repayListBean("第20/36期", false, "2027/01/24"));
            list.add(new repayListBean("第21/36期", false, "2027/02/24"));
            list.add(new repayListBean("第22/36期", false, "2027/03/24"));
            list.add(new repayListBean("第23/36期", false, "2027/04/24"));
            list.add(new repayListBean("第24/36期", false, "2027/05/24"));
            list.add(new repayListBean("第25/36期", false, "2027/06/24"));
            list.add(new repayListBean("第26/36期", false, "2027/07/24"));
            list.add(new repayListBean("第27/36期", false, "2027/08/24"));
            list.add(new repayListBean("第28/36期", false, "2027/09/24"));
            list.add(new repayListBean("第29/36期", false, "2027/10/24"));
            list.add(new repayListBean("第30/36期", false, "2027/11/24"));
            list.add(new repayListBean("第31/36期", false, "2027/12/24"));
            list.add(new repayListBean("第32/36期", false, "2028/01/24"));
            list.add(new repayListBean("第33/36期", false, "2028/02/24"));
            list.add(new repayListBean("第34/36期", false, "2028/03/24"));
            list.add(new repayListBean("第35/36期", false, "2028/04/24"));
            list.add(new repayListBean("第36/36期", false, "2028/05/24"));
            // A fresh adapter and load-more state are built on every call, so nothing from an
            // earlier view's adapter carries over.
            ItemAdapter itemRenderer = new RepayItemRenderer();
            itemRenderer.loadMoreState = new DefaultLoadMoreState();
            if (list == null) {
                list = new ArrayList<>();
            }
            itemRenderer.items = list;
            itemRenderer.layoutResId = R.layout.item_repay;
            RecyclerView listView = (RecyclerView) this.binding.listView;
            // RecyclerView lays out no rows without a layout manager; this default
            // LinearLayoutManager stacks them vertically.
            listView.setLayoutManager(new LinearLayoutManager(requireContext()));
            ((RecyclerView) this.binding.listView).setAdapter(itemRenderer);
        } else {
            // This branch leaves the installment list and the RecyclerView untouched and only
            // swaps which panel is visible.
            this.binding.content.setVisibility(View.GONE);
            this.binding.button.setVisibility(View.VISIBLE);
            // getActivity() returns null if the fragment is detached when the click arrives, so
            // the Intent is built at click time, not here.
            this.binding.button.setOnClickListener(v -> startActivity(new Intent(getActivity(), RepaymentRecordActivity.class)));
        }
    }

    /**
     * Both parameters are ignored: the layout is inflated through the fragment's own
     * getLayoutInflater() with no parent, so the root gets no layout params from a container. Each
     * lookup first records its id in missingId, so the exception names the first absent view; for
     * example, if button and content are found but footer is not, missingId is R.id.footer when
     * the throw is reached.
     */
    @Override // base.BaseFragment
    public final View inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_repay, null, false);
        int missingId = R.id.button;
        ConstraintLayout buttonLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, R.id.button);
        if (buttonLayout != null) {
            missingId = R.id.content;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, R.id.content);
            if (contentLayout != null) {
                missingId = R.id.footer;
                ImageView footerImage = (ImageView) ViewUtils.findChildViewById(view, R.id.footer);
                if (footerImage != null) {
                    missingId = R.id.list_view;
                    RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.list_view);
                    if (recyclerView != null) {
                        missingId = R.id.tv_loan_amount;
                        TextView loanAmountText = (TextView) ViewUtils.findChildViewById(view, R.id.tv_loan_amount);
                        if (loanAmountText != null) {
                            missingId = R.id.tv_next_due_date;
                            TextView nextDueDateText = (TextView) ViewUtils.findChildViewById(view, R.id.tv_next_due_date);
                            if (nextDueDateText != null) {
                                missingId = R.id.tv_next_payment;
                                TextView nextPaymentText = (TextView) ViewUtils.findChildViewById(view, R.id.tv_next_payment);
                                if (nextPaymentText != null) {
                                    missingId = R.id.tv_total_repaid;
                                    TextView totalRepaidText = (TextView) ViewUtils.findChildViewById(view, R.id.tv_total_repaid);
                                    if (totalRepaidText != null) {
                                        // The root must be a LinearLayout; any other root type
                                        // fails here with ClassCastException rather than the
                                        // missing-view exception.
                                        LinearLayout linearLayout = (LinearLayout) view;
                                        binding = new PageBinding(linearLayout, buttonLayout, contentLayout, footerImage, recyclerView, loanAmountText, nextDueDateText, nextPaymentText, totalRepaidText);
                                        return linearLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
