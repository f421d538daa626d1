/*
 * Caches the personal-info row's views, looked up by UserMsgAdapter for view type 2. These are the
 * name and ID inputs, the location card that opens the picker, the submit button, the agreement
 * toggle, the city text and the agreement text.
 */
package app.account.ui;

import recycler.ItemHolder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class UserInfoViewHolder extends ItemHolder {
    public EditText nameInput;
    public EditText idCardInput;
    public CardView cardView;
    public Button submitButton;
    public View agreeToggle;
    public TextView cityText;
    public TextView agreementText;

    public UserInfoViewHolder(View view) {
        super(view);
    }
}
