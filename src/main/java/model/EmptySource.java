/*
 * Null-object Source: each of its four getters returns null, and EMPTY is one shared instance, so
 * callers must null-check every result.
 */
package model;

import codec.Encoder;
import codec.ResourceDecoder;
import codec.ResourceEncoder;

public final class EmptySource implements Source {
    public static final EmptySource EMPTY = new EmptySource();

    @Override
    public final ResourceDecoder getDecoder() {
        return null;
    }

    @Override
    public final ResourceEncoder getResourceEncoder() {
        return null;
    }

    @Override
    public final Encoder getEncoder() {
        return null;
    }

    @Override
    public final ResourceDecoder getOverrideDecoder() {
        return null;
    }
}
