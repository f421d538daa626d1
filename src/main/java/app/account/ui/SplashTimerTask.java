/*
 * Timer task that runs on the Timer's thread and passes control to the splash screen's handler.
 */
package app.account.ui;

import com.welmerio.fzccheng.activity.SplashActivity;

import java.util.TimerTask;

public final class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity splashActivity) {
        super();
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        // Sends message code 1, and the handler processes it on its own looper thread.
        activity.handler.sendEmptyMessage(1);
    }
}
