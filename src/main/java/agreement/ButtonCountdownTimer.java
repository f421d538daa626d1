/*
 * A one-shot timer that runs for 1.5 seconds with one-second ticks that do nothing. When it
 * finishes, it attaches a DelayedClick listener to the close button found inside the given view.
 */
package agreement;

import android.os.CountDownTimer;
import android.view.View;

import click.DelayedClick;

import com.welmerio.fzccheng.R;

public final class ButtonCountdownTimer extends CountDownTimer {
    public final AuthorizationDialog dialog;
    public final View view;

    public ButtonCountdownTimer(AuthorizationDialog dialog, View view) {
        super(1500, 1000);
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        View button = view.findViewById(R.id.btn_close);
        button.setOnClickListener(new DelayedClick(7, this));
    }
}
