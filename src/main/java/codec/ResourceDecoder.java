/*
 * Each decode call receives a width, a height and an untyped source that implementations cast.
 */
package codec;

import java.io.IOException;

import engine.Resource;

/**
 * Decodes a source (a stream or an {@link model.ImageSource}) into a resource, or null when it
 * cannot.
 */
public interface ResourceDecoder {
    Resource decode(int width, int height, Object source) throws IOException;

    /** Tells decoders apart in cache keys; by default the decoder's class name. */
    default String getCacheKey() {
        // getClass gives the runtime class, so all instances of one class share a key.
        return getClass().getName();
    }
}
