/*
 * Both buttons of the approval result screen lead back to the main screen; type is stored, but the
 * click is the same for both values.
 */
package app.account.ui;

import android.content.Intent;
import android.view.View;

import com.welmerio.fzccheng.activity.ApprovedActivity;
import com.welmerio.fzccheng.activity.MainActivity;

/**
 * The result screen's two buttons: 0 the success layout's confirm area, 1 the fail layout's action
 * button. Both go back to the main screen as the Back key does.
 */
public final class ApprovedClickListener implements View.OnClickListener {
    public final ApprovedActivity activity;
    public final int type;

    public ApprovedClickListener(ApprovedActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // This runs after startActivity, so the new main screen survives while this activity and
        // those below it with the same affinity close. Back then leaves the app instead of
        // returning here.
        activity.finishAffinity();
    }
}
