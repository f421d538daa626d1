/*
 * Turns a view's layout params into pixel sizes to wait for: an explicit size passes through,
 * wrap_content becomes the display's size on that axis, and only positive results count as usable.
 */
package app.view.target;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.ui.view.LayoutPreDrawListener;
import app.view.size.SizeReceiver;

import java.util.ArrayList;

/**
 * A view whose size is waited for: the callbacks waiting, and the pre-draw listener registered
 * while they wait.
 */
public class ViewTarget {
    public final View view;
    public final ArrayList<SizeReceiver> callbacks = new ArrayList<>();
    public LayoutPreDrawListener layoutListener;

    public ViewTarget(View view) {
        this.view = view;
    }

    /** A layout param as a size: wrap_content is the screen's size, other values pass through. */
    public int getTargetDimen(int param, boolean isHeight) {
        // match_parent is -1 and passes through unchanged, so isDimensionValid rejects it.
        if (param != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return param;
        }
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return isHeight ? metrics.heightPixels : metrics.widthPixels;
    }

    public static boolean isDimensionValid(int size) {
        // Zero and every negative value are rejected.
        return size > 0;
    }
}
