/*
 * Click listener chosen by mode; mode 6 asks the splash handler to jump, and other modes do
 * nothing.
 */
package ui;

import android.view.View;

import com.welmerio.fzccheng.activity.SplashActivity;

/**
 * Click listeners of the ui package by mode: 6 is the splash's skip text, which leaves at once.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final SplashActivity activity;

    public ViewClickListener(int mode, SplashActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (mode == 6) {
            // Goes through the handler, so the skip and the countdown share one jump path, guarded
            // by isFinishing.
            activity.handler.sendEmptyMessage(SplashActivity.MSG_JUMP);
        }
    }
}
