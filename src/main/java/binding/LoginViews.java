/*
 * LoginActivity.inflateLayout fills these fields one by one from the inflated root; each stays
 * null until then.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The login screen's views.
 */
public final class LoginViews {
    public LinearLayout rootView;
    public View phoneInput;
    public View codeInput;
    public View agreeButton;
    public Button codeButton;
    public Button loginButton;
    public TextView agreementText;
}
