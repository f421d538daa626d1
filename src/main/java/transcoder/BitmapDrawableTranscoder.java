package transcoder;

import android.content.res.Resources;
import android.graphics.Bitmap;

import bitmap.BitmapHolder;
import bitmap.DrawableResourceWrapper;
import bitmap.ResourceBitmapDrawable;

import engine.Resource;

import pool.BitmapPool;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into drawables, by wrapping the
 * {@link Bitmap} in a {@link ResourceBitmapDrawable} and wrapping that in a {@link Resource}.
 */
public final class BitmapDrawableTranscoder implements ResourceTranscoder {
    public final Resources resources;
    public final BitmapPool bitmapPool;

    public BitmapDrawableTranscoder(Resources resources, BitmapPool bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public String getId() {
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }

    /**
     * The wrapped resource must hold a Bitmap or the cast throws.
     */
    @Override
    public Resource transcode(Resource toTranscode) {
        // The Resources and the pool are handed on; this transcoder keeps nothing from the input.
        return new DrawableResourceWrapper(
                new ResourceBitmapDrawable(resources, new BitmapHolder((Bitmap) toTranscode.get())), bitmapPool);
    }
}
