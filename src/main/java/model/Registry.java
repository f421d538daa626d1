/*
 * Maps a data-class and resource-class pair, wrapped in a MultiClassKey, to the Source given to
 * register.
 */
package model;

import app.io.MultiClassKey;

import java.util.HashMap;

public final class Registry {
    public static final MultiClassKey sentinelKey = new MultiClassKey();
    public final HashMap entries = new HashMap();

    public final void register(Class dataClass, Class resourceClass, Source source) {
        entries.put(new MultiClassKey(dataClass, resourceClass), source);
    }
}
