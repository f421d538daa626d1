package transcoder;

import engine.Resource;

/**
 * Converts a {@link Resource}
 * of one type into a {@link Resource} of a different type.
 */
public interface ResourceTranscoder {
    /**
     * The id for this {@link ResourceTranscoder}.
     */
    String getId();

    /**
     * Transcodes the input resource.
     *
     * @param toTranscode The {@link Resource} to transcode.
     * @return The transcoded resource.
     */
    Resource transcode(Resource toTranscode);
}
