/*
 * Holds a shared MultiClassKey and an initially empty raw map for transcoders.
 */
package transcoder;

import app.io.MultiClassKey;

import java.util.HashMap;

public final class TranscoderRegistry {
    public static final MultiClassKey GET_KEY = new MultiClassKey();
    public final HashMap transcoders =
            new HashMap<>();
}
