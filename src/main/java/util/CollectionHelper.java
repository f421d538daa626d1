/*
 * Copies any Collection into a new ArrayList; the argument is typed Object, so a non-Collection
 * fails the cast.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionHelper {
    /** A copy of the collection, safe to iterate while the original changes. */
    public static ArrayList snapshot(Object collection) {
        return new ArrayList((Collection) collection);
    }
}
