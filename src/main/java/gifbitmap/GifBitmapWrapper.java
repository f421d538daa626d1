/*
 * Pairs a decoded image with its kind. The constructor requires exactly one of the two resources
 * to be set, so a reader can test which field is non-null to tell a static image from an animated
 * one.
 */
package gifbitmap;

import engine.Resource;

/**
 * Holds either a bitmap resource or a gif resource, never both.
 */
public final class GifBitmapWrapper {
    /**
     * Null exactly when gifResource is set, and set exactly when gifResource is null.
     */
    public final Resource bitmapResource;
    public final Resource gifResource;

    public GifBitmapWrapper(Resource bitmapResource, Resource gifResource) {
        if (bitmapResource != null && gifResource != null) {
            throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif"
                    + " resource, not both");
        }
        if (bitmapResource == null && gifResource == null) {
            throw new IllegalArgumentException("Must contain either a bitmap resource or a gif"
                    + " resource");
        }
        // Exactly one of the two resources is set by now; the checks above reject both set and
        // both missing.
        this.bitmapResource = bitmapResource;
        this.gifResource = gifResource;
    }
}
