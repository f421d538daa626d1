/*
 * Each transformation names itself through getId and maps a resource to one for a target width and
 * height.
 */
package app.encode.base;

import engine.Resource;

/**
 * Transforms a resource for the given size.
 */
public interface ResourceTransformation {
    String getId();

    Resource transform(Resource resource, int width, int height);
}
