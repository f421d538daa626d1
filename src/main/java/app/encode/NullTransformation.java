/*
 * Identity transformation: transform returns the given resource unchanged whatever the width and
 * height. The id is empty, and EMPTY is a shared instance.
 */
package app.encode;

import app.encode.base.ResourceTransformation;
import engine.Resource;

public final class NullTransformation implements ResourceTransformation {
    public static final NullTransformation EMPTY = new NullTransformation();

    @Override
    public String getId() {
        return "";
    }

    @Override
    public Resource transform(Resource resource, int width, int height) {
        return resource;
    }
}
