/*
 * Runs on the main looper and routes away from the splash screen. Tick messages count down, and
 * any other message, or a count that reaches zero, triggers the jump. A stored token leads to
 * MainActivity; otherwise an agreement flag of "1" leads to LoginActivity; otherwise the next
 * screen is AuthorizationPageActivity.
 */
package ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.welmerio.fzccheng.activity.AuthorizationPageActivity;
import com.welmerio.fzccheng.activity.LoginActivity;
import com.welmerio.fzccheng.activity.MainActivity;
import com.welmerio.fzccheng.activity.SplashActivity;
import com.welmerio.fzccheng.api.StorageHolder;

/**
 * The splash screen's handler: MSG_JUMP leaves for the next screen; message 1 is a countdown tick.
 */
public final class SplashHandler extends Handler {
    public final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Pre-decrement: a count of 3 drops to 2 and waits; a count of 1 drops to 0 and falls
        // through to the jump.
        if (msg.what == 1 && --activity.countdownSeconds > 0) {
            return;
        }
        // A finishing activity, such as one after an earlier jump, starts nothing more.
        if (activity.isFinishing()) {
            return;
        }
        Class<?> next;
        if (!TextUtils.isEmpty(StorageHolder.storage.getString("client_token"))) {
            next = MainActivity.class;
        } else if ("1".equals(StorageHolder.storage.getString("client_agreed"))) {
            next = LoginActivity.class;
        } else {
            next = AuthorizationPageActivity.class;
        }
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }
}
