package model;

import codec.Encoder;
import codec.ResourceDecoder;
import codec.ResourceEncoder;

/**
 * Every getter returns null. EMPTY is shared because the class holds no state.
 */
public final class EmptySource implements Source {
    public static final EmptySource EMPTY = new EmptySource();

    @Override
    public final ResourceDecoder getKeys() {
        return null;
    }

    @Override
    public final ResourceEncoder getFactory() {
        return null;
    }

    @Override
    public final Encoder getSink() {
        return null;
    }

    @Override
    public final ResourceDecoder getOverrideKeys() {
        return null;
    }
}
