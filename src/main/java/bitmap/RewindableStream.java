/*
 * Lets a caller reuse one byte array as the read buffer.
 */
package bitmap;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * A buffered stream over the given (borrowed) buffer, so mark/reset can return to a mark as long
 * as no more than the mark's limit was read past it.
 */
public final class RewindableStream extends BufferedInputStream {
    public RewindableStream(InputStream in, byte[] buffer) {
        // The size-1 buffer is replaced at once, so the given array sets the capacity.
        super(in, 1);
        buf = buffer;
    }
}
