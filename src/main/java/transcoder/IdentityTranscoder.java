package transcoder;

import engine.Resource;

/**
 * An {@link ResourceTranscoder} that does nothing and returns the input resource from {@link
 * #transcode(Resource)}.
 */
public final class IdentityTranscoder implements ResourceTranscoder {

    /**
     * A single shared instance; it keeps no state.
     */
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    @Override
    public String getId() {
        return "";
    }

    @Override
    public Resource transcode(Resource toTranscode) {
        // Returns the same resource object, so nothing is copied.
        return toTranscode;
    }
}
