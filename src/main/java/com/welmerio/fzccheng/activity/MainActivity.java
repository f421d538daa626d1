/*
 * Tab views and fragments share one index, and selectTab runs one transaction that marks the
 * chosen tab selected, adds or shows its fragment and hides the others.
 */
package com.welmerio.fzccheng.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.account.ui.TabClickListener;
import app.loan.AccountFragment;
import app.loan.AuditStatusFragment;
import app.loan.RepayFragment;

import base.BaseActivity;

import com.welmerio.fzccheng.R;

/**
 * The main screen: a tab bar over a container showing the application status (0), repayment (1)
 * and account (2) fragments. Each fragment is added once (tagged "tab" + index, so a recreated
 * activity takes back the ones the fragment manager restored) and then shown or hidden.
 */
public class MainActivity extends BaseActivity {
    /**
     * Index of the tab that initData opens; 0 is the status fragment.
     */
    public int lastTab = 0;
    /**
     * Created fresh with each activity instance; initViews swaps in any restored fragment with the
     * same tag, so none is added twice.
     */
    public final Fragment[] fragments = {new AuditStatusFragment(), new RepayFragment(), new AccountFragment()};
    public View[] tabs;

    @Override
    public final void inflateLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public final void initViews() {
        tabs = new View[] {findViewById(R.id.tab_audit), findViewById(R.id.tab_repay), findViewById(R.id.tab_account)};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setOnClickListener(new TabClickListener(this, i));
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
    }

    @Override
    public final void initData() {
        // initViews has already filled tabs and fragments, which selectTab needs.
        selectTab(lastTab);
    }

    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            // Example, selectTab(1) right after the first selectTab(0): fragment 0 is added and so
            // is hidden, fragment 1 is added with tag "tab1", and fragment 2 is left untouched.
            if (i == index && fragments[i].isAdded()) {
                transaction.show(fragments[i]);
            } else if (i == index) {
                transaction.add(R.id.main_container, fragments[i], "tab" + i);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the changes before returning, so isAdded is current on the next call.
        transaction.commitNow();
    }
}
