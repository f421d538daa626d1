/*
 * Bounded map on top of LinkedHashMap.
 */
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map holding at most maxSize entries in access order; putting past that drops the least
 * recently used entry.
 */
public final class LruMap {
    public final int maxSize;
    /**
     * Access order (the third argument, true) moves an entry to the end on get or put.
     * removeEldestEntry runs after each put and drops the eldest once the size exceeds maxSize:
     * with maxSize 2, a third key evicts the least recently used one.
     */
    public final LinkedHashMap map = new LinkedHashMap(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > maxSize;
        }
    };

    public LruMap(int maxSize) {
        this.maxSize = maxSize;
    }

    public void put(Object key, Object value) {
        map.put(key, value);
    }
}
