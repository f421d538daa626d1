/*
 * Two static helpers: one toggles the light-status-bar flag on the decor view, the other reads the
 * theme's action bar height in pixels.
 */
package screen;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;

/**
 * Status bar helpers for screens drawn under a transparent status bar.
 */
public abstract class ActivityUtils {
    /**
     * Dark status bar icons on a light background when light is true.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags and changes only the light-status-bar bit, so other system
        // UI flags set elsewhere are kept.
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * The theme's action bar size, the fallback top margin when the status bar height is unknown.
     */
    public static int getActionBarHeight(Activity activity) {
        TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        try {
            // Returns 0 if the theme has no actionBarSize; the array is recycled even on failure.
            return array.getDimensionPixelSize(0, 0);
        } finally {
            array.recycle();
        }
    }
}
