/*
 * Carries one bitmap reference, fixed at construction, into ResourceBitmapDrawable's constructor.
 */
package bitmap;

import android.graphics.Bitmap;

/**
 * The bitmap a {@link ResourceBitmapDrawable} draws.
 */
public final class BitmapHolder {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
