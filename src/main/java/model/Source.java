package model;

import codec.Encoder;
import codec.ResourceDecoder;
import codec.ResourceEncoder;

/**
 * Any getter may return null, as EmptySource does for all four.
 */
public interface Source {
    ResourceDecoder getKeys();

    ResourceEncoder getFactory();

    Encoder getSink();

    ResourceDecoder getOverrideKeys();
}
