/*
 * Plain holder; each field stays null until something assigns it.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The splash screen's views.
 */
public final class SplashViews {
    public LinearLayout rootView;
    public LinearLayout layout;
    public View topContainer;
    public View skipText;
}
