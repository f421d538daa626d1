package model;

import app.io.MultiClassKey;

import java.util.HashMap;

public final class Registry {
    public static final MultiClassKey sentinelKey = new MultiClassKey();
    public final HashMap entries = new HashMap();

    /**
     * Keyed by the class pair; registering the same pair again replaces the earlier source.
     */
    public final void register(Class cls, Class cls2, Source source) {
        entries.put(new MultiClassKey(cls, cls2), source);
    }
}
