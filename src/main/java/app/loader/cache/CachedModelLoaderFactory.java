/*
 * Builds kind 0 CachedModelLoaders that all share this factory's ModelCache, created with 500.
 * Models stored by one loader are therefore seen by every loader the same factory builds.
 */
package app.loader.cache;

import android.content.Context;

import app.cache.ModelCache;

import app.loader.ModelLoader;
import app.loader.ModelLoaderFactory;
import app.loader.ModelLoaderRegistry;

public final class CachedModelLoaderFactory implements ModelLoaderFactory {
    public final ModelCache cache = new ModelCache(500);

    @Override
    public ModelLoader build(Context context, ModelLoaderRegistry registry) {
        return new CachedModelLoader(0, cache);
    }
}
