/*
 * Fixes every subclass's startup order inside onCreate, after the platform's own setup: the layout
 * is set before views are looked up, and data loads only after the views are wired.
 */
package base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activities' template: onCreate builds the views and sets the content view, wires them, then
 * loads the screen's data.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout();
        initViews();
        initData();
    }

    public abstract void inflateLayout();

    public abstract void initViews();

    public abstract void initData();

    /**
     * The status bar's height from the system dimension, or 0 when unknown.
     */
    public int getStatusBarHeight(Activity activity) {
        // getIdentifier returns 0 when the platform defines no such dimen, and the check below
        // turns that into a height of 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
