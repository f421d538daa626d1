/*
 * Passing Resources lets BitmapDrawable scale the bitmap to that screen's density when it reports
 * its size.
 */
package bitmap;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

/**
 * A drawable drawing the held bitmap at the density of the given Resources.
 */
public final class ResourceBitmapDrawable extends BitmapDrawable {
    public ResourceBitmapDrawable(Resources resources, BitmapHolder holder) {
        super(resources, holder.bitmap);
    }
}
