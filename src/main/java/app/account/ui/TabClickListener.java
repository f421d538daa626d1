/*
 * Click handler that switches the main screen's tabs by the index given at construction. It calls
 * selectTab only when that tab differs from lastTab, then records it. An index that is not 0 or 1
 * is treated as tab 2.
 */
package app.account.ui;

import android.view.View;

import com.welmerio.fzccheng.activity.MainActivity;

public final class TabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public final int index;

    public TabClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // Checking lastTab skips a redundant selectTab when the current tab is tapped
                // again.
                if (activity.lastTab != 0) {
                    activity.selectTab(0);
                    // lastTab is updated after selectTab, so selectTab still sees the previous
                    // value.
                    activity.lastTab = 0;
                }
                return;
            case 1:
                if (activity.lastTab != 1) {
                    activity.selectTab(1);
                    activity.lastTab = 1;
                }
                return;
            // Any index other than 0 or 1 selects tab 2. For example, an index of 5 behaves like
            // 2.
            default:
                if (activity.lastTab != 2) {
                    activity.selectTab(2);
                    activity.lastTab = 2;
                }
                return;
        }
    }
}
