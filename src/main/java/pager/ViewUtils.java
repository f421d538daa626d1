/*
 * Static helpers shared by the screens. findChildViewById searches each direct child's subtree in
 * order, showToast shows a short toast through ContextHolder.appContext, getThemeAttrColor reads
 * one theme colour, and blendColors composites two ARGB colours channel by channel with integer
 * arithmetic.
 */
package pager;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * View lookups, theme colours and short messages shared by the screens.
 */
public abstract class ViewUtils {
    /**
     * The child with this id under the root (the root itself is not matched), or null.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById also checks the child itself, so the first matching child in order wins
            // over deeper matches in later children.
            View child = group.getChildAt(i).findViewById(id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static View findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static void showToast(String text) {
        Toast.makeText(ContextHolder.appContext, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String text) {
        showToast(text);
    }

    public static int getThemeAttrColor(View view, int attr) {
        // The array is recycled in finally, even if getColor throws; a missing attribute gives
        // transparent.
        TypedArray array = view.getContext().obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, Color.TRANSPARENT);
        } finally {
            array.recycle();
        }
    }

    /**
     * Lays overlay over background at the given alpha share of overlay's own alpha.
     */
    public static int blendColors(int background, int overlay, float alpha) {
        int overlayAlpha = Math.round(Color.alpha(overlay) * alpha);
        int backgroundAlpha = Color.alpha(background);
        // Standard over-compositing of alpha: if either alpha is 255 the result is 255; an overlay
        // at 128 on a background at 0 gives 128.
        int outAlpha = 255 - (255 - overlayAlpha) * (255 - backgroundAlpha) / 255;
        // Both alphas are zero here; returning early avoids dividing by outAlpha * 255 in blend.
        if (outAlpha == 0) {
            return Color.TRANSPARENT;
        }
        int red = blend(Color.red(background), backgroundAlpha, Color.red(overlay), overlayAlpha, outAlpha);
        int green = blend(Color.green(background), backgroundAlpha, Color.green(overlay), overlayAlpha, outAlpha);
        int blue = blend(Color.blue(background), backgroundAlpha, Color.blue(overlay), overlayAlpha, outAlpha);
        return Color.argb(outAlpha, red, green, blue);
    }

    private static int blend(int back, int backAlpha, int over, int overAlpha, int outAlpha) {
        // Example: a black background at 255 under a white overlay at 128 gives outAlpha 255 and
        // red = (255*255*128 + 0) / (255*255) = 128.
        return (over * 255 * overAlpha + back * backAlpha * (255 - overAlpha)) / (outAlpha * 255);
    }
}
