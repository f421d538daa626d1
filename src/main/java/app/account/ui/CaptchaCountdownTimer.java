/*
 * Keeps the get-code button disabled for 60 000 ms, updating its label once a second.
 */
package app.account.ui;

import android.os.CountDownTimer;

import com.welmerio.fzccheng.activity.LoginActivity;

/**
 * Runs after a code is sent: the get-code button counts down 60 s, disabled, then is restored.
 */
public final class CaptchaCountdownTimer extends CountDownTimer {
    public final LoginActivity activity;

    public CaptchaCountdownTimer(LoginActivity activity) {
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.binding.codeButton.setEnabled(false);
        // Integer division floors the remaining time: 59 400 ms shows 59s.
        activity.binding.codeButton.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        // This runs only when the time runs out; if the timer is cancelled, the last tick's
        // disabled state remains.
        activity.binding.codeButton.setEnabled(true);
        activity.binding.codeButton.setText("获取验证码");
    }
}
