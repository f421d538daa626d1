/*
 * Handles the consent screen's buttons. Code 1 marks the activity as agreed, stores client_agreed
 * as "1" and starts LoginActivity; every other code only closes the screen.
 */
package app.account.ui;

import android.content.Intent;
import android.view.View;

import com.welmerio.fzccheng.activity.AuthorizationPageActivity;
import com.welmerio.fzccheng.activity.LoginActivity;
import com.welmerio.fzccheng.api.StorageHolder;

/**
 * The consent screen's buttons: 1 (同意并继续) records consent and goes on to LoginActivity; 0 and 2
 * (不同意 and the line beside it) decline and leave.
 */
public final class AuthorizationClickListener implements View.OnClickListener {
    public final AuthorizationPageActivity activity;
    public final int code;

    public AuthorizationClickListener(AuthorizationPageActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 1) {
            activity.agreed = true;
            // Saved through the shared StorageHolder so the consent outlives this activity.
            StorageHolder.storage.putString("client_agreed", "1");
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        // This runs for every code, so after agreeing the consent screen is removed too, and Back
        // from login does not return to it.
        activity.finish();
    }
}
