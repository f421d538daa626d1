/*
 * Checkbox that can tint its button from the current theme instead of a fixed tint. The tint list
 * is built lazily on first use and cached in tintList. It uses four entries, keyed by enabled and
 * checked state. setUseMaterialThemeColors applies or clears that tint, and onAttachedToWindow
 * reapplies it when the flag is set but no button tint is present. The constructor reads no
 * attributes, so the flag starts false until set.
 */
package ui.materialwidget;

import pager.ViewUtils;

import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.R;

public final class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * A ColorStateList takes the first spec that matches, and a negative attribute means that
     * state must be absent. The order is enabled+checked, enabled+unchecked, disabled+checked,
     * disabled+unchecked, and entry i pairs with colors[i].
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only once. Later theme changes are not picked up while tintList stays non-null.
        if (this.tintList == null) {
            int[] colors = new int[4];
            int colorControlActivated = ViewUtils.getThemeAttrColor(this, R.attr.colorControlActivated);
            int colorOnSurface = ViewUtils.getThemeAttrColor(this, R.attr.colorOnSurface);
            int colorSurface = ViewUtils.getThemeAttrColor(this, R.attr.colorSurface);
            // Each state blends colorSurface with another color at a ratio: colorControlActivated
            // at 1.0 for enabled+checked, colorOnSurface at 0.54 for enabled+unchecked, and
            // colorOnSurface at 0.38 for both disabled states.
            colors[0] = ViewUtils.blendColors(colorSurface, colorControlActivated, 1.0f);
            colors[1] = ViewUtils.blendColors(colorSurface, colorOnSurface, 0.54f);
            colors[2] = ViewUtils.blendColors(colorSurface, colorOnSurface, 0.38f);
            colors[3] = ViewUtils.blendColors(colorSurface, colorOnSurface, 0.38f);
            this.tintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the theme tint only when the flag is set and no button tint is present.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useColors) {
        this.useMaterialThemeColors = useColors;
        // Passing false sets a null button tint but keeps the cached list for later reuse.
        CompoundButtonCompat.setButtonTintList(this, useColors ? getMaterialThemeColorsTintList() : null);
    }

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
