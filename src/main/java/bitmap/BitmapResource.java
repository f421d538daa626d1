/*
 * Pairs a decoded bitmap with a bitmap pool; get returns that same bitmap object on every call,
 * typed as Object, so callers cast it.
 */
package bitmap;

import android.graphics.Bitmap;

import engine.Resource;

import pool.BitmapPool;

/**
 * A resource holding a decoded bitmap; get() returns the bitmap.
 */
public final class BitmapResource implements Resource {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
