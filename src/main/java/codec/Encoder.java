/*
 * getId gives the encoder an identifying string.
 */
package codec;

import java.io.BufferedOutputStream;

/**
 * Writes data to a stream; true when it wrote it.
 */
public interface Encoder {
    String getId();

    boolean encode(Object data, BufferedOutputStream stream);
}
