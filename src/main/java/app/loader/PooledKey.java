/*
 * The key's equals and hashCode read its mutable fields, so a key must not change while it sits in
 * a hash map. A null model is allowed, since Objects.equals and Objects.hash accept it. QUEUE is
 * static and shared by all callers.
 */
package app.loader;

import java.util.ArrayDeque;
import java.util.Objects;

/**
 * A model cache key, equal by model, width and height. Spare keys wait in QUEUE for reuse.
 */
public final class PooledKey {
    public static final ArrayDeque QUEUE = new ArrayDeque();
    public Object model;
    public int width;
    public int height;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PooledKey)) return false;
        PooledKey that = (PooledKey) o;
        return width == that.width && height == that.height && Objects.equals(model, that.model);
    }

    @Override
    public int hashCode() {
        return Objects.hash(model, width, height);
    }
}
