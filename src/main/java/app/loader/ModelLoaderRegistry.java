/*
 * Maps a pair of model class and data class to a factory. Each lookup builds a fresh loader and
 * passes this registry along, so the factory can fetch nested loaders. Keys match through
 * MultiClassKey equality, and the map is a plain HashMap with no locking.
 */
package app.loader;

import android.content.Context;

import java.util.HashMap;

import app.io.MultiClassKey;

/**
 * Factories registered by model class and data class; each lookup builds a loader.
 */
public final class ModelLoaderRegistry {
    public final Context context;
    public final HashMap<MultiClassKey, ModelLoaderFactory> factories = new HashMap<>();

    public ModelLoaderRegistry(Context context) {
        this.context = context;
    }

    /** Registering the same pair again replaces the earlier factory. */
    public void register(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        factories.put(new MultiClassKey(modelClass, dataClass), factory);
    }

    /** A loader from the pair's factory, or null when none is registered. */
    public ModelLoader getModelLoader(Class modelClass, Class dataClass) {
        ModelLoaderFactory factory = factories.get(new MultiClassKey(modelClass, dataClass));
        // Nothing is cached here, so two lookups for the same pair give two separate loaders.
        return factory != null ? factory.build(context, this) : null;
    }
}
