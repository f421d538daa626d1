/*
 * Plain settings holder read by PickerView's constructor. Nothing is checked, so a missing
 * callback or layout only shows up when the picker is built or used.
 */
package options;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import wheel.DisplayMode;

/**
 * What the picker is built from. container is where it attaches; left null, PickerView takes the
 * activity's content.
 */
public final class PickerConfig {
    public Context context;
    /**
     * PickerView overwrites this when it is null, so a reused config keeps the first activity's
     * content view.
     */
    public ViewGroup container;
    public OptionsSelectListener callback;
    public int layoutResId;
    public String submitText;
    public String cancelText;
    public int submitColor;
    public int cancelColor;
    public int submitTextSize;
    public int cancelTextSize;
    public int bgColor;
    public int textColorOut;
    public int textColorCenter;
    public float lineSpacing;
    public Typeface typeface;
    public DisplayMode displayMode;
    public int itemsVisible;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public int selectedOption1;
    public int selectedOption2;
    public int selectedOption3;
    /**
     * When true, PickerView puts contentRoot in a Dialog, and dismiss closes that dialog instead
     * of removing the view from container.
     */
    public boolean isDialog;
    public boolean centerLabel;
}
