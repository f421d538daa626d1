/*
 * Encoder that does nothing. Its id is the empty string, encode writes nothing and returns false,
 * and EMPTY is a shared instance.
 */
package app.encode;

import java.io.BufferedOutputStream;

import codec.Encoder;

public final class NullEncoder implements Encoder {
    public static final NullEncoder EMPTY = new NullEncoder();

    @Override
    public String getId() {
        return "";
    }

    @Override
    public boolean encode(Object data, BufferedOutputStream stream) {
        return false;
    }
}
