/*
 * get returns the same reference each time, or null if the holder was built with null.
 */
package app.resource;

import engine.Resource;

/**
 * A resource holding the object it was given.
 */
public final class ResourceHolder implements Resource {
    public final Object data;

    public ResourceHolder(Object data) {
        this.data = data;
    }

    @Override
    public Object get() {
        return data;
    }
}
