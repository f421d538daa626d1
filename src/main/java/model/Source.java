/*
 * Supplies a decoder, resource encoder, encoder and override decoder; implementations may return
 * null.
 */
package model;

import codec.Encoder;
import codec.ResourceDecoder;
import codec.ResourceEncoder;

public interface Source {
    ResourceDecoder getDecoder();

    ResourceEncoder getResourceEncoder();

    Encoder getEncoder();

    ResourceDecoder getOverrideDecoder();
}
