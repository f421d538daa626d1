/*
 * Pairs a drawable with a bitmap pool; get returns that same drawable instance on every call,
 * typed as Object, so callers cast it back.
 */
package bitmap;

import android.graphics.drawable.Drawable;

import engine.Resource;

import pool.BitmapPool;

/**
 * A resource holding a drawable; get() returns the drawable.
 */
public final class DrawableResourceWrapper implements Resource {
    public final Drawable drawable;
    public final BitmapPool bitmapPool;

    public DrawableResourceWrapper(Drawable drawable, BitmapPool bitmapPool) {
        this.drawable = drawable;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Object get() {
        return drawable;
    }
}
