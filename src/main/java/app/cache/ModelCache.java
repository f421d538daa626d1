/*
 * The bound is held by an LruMap sized at construction.
 */
package app.cache;

import app.util.LruMap;

/**
 * Keeps up to size models so that equal models can share one instance.
 */
public final class ModelCache {
    public final LruMap lruMap;

    public ModelCache(int size) {
        lruMap = new LruMap(size);
    }
}
