/*
 * Serves the buttons of LogOutActivity, told apart by the action code given at construction.
 * Action 0 closes the activity. Any other value opens a confirm dialog whose LogOutCallback
 * performs the log-off once the user confirms.
 */
package app.account.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.welmerio.fzccheng.activity.LogOutActivity;

import agreement.MessageDialogFragment;

/**
 * LogOutActivity 的点击事件监听器
 */
public final class LogOutClickListener implements View.OnClickListener {

    public final int action;
    public final LogOutActivity activity;

    public LogOutClickListener(LogOutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                // The dialog cannot be dismissed by tapping outside it, because outCancel is
                // false. It dims the background by half and uses a margin of 60.
                MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance("确定注销", "确定注销当前账号吗?");
                LogOutCallback callback = new LogOutCallback(activity);
                dialogFragment.callback = callback;
                dialogFragment.margin = 60;
                dialogFragment.outCancel = false;
                dialogFragment.dimAmount = 0.5f;
                // DialogFragment.show adds it without a container view and commits without
                // allowing state loss.
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The tag is the current time in milliseconds, so each dialog shown normally gets
                // its own tag.
                String tag = String.valueOf(System.currentTimeMillis());
                dialogFragment.show(fragmentManager, tag);
                break;
        }
    }
}
