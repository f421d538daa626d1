/*
 * Static attribute id arrays, one of two entries and one of seven.
 */
package app.res.attrs;

public abstract class StyleableAttrs {
    public static final int[] dialogAttrs = {2130903675, 2130904085};
    public static final int[] themeAttrs = {16842931, 2130903687, 2130903688, 2130903689, 2130903738, 2130903748, 2130903749};
}
