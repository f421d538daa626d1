/*
 * Layers two nullable overrides over a LoaderSource delegate; a null override falls through to the
 * delegate's value, and clone gives a copy whose overrides can be set on their own while the
 * delegate is shared.
 */
package model;

import app.loader.ModelLoader;

import transcoder.ResourceTranscoder;

import codec.Encoder;
import codec.ResourceDecoder;
import codec.ResourceEncoder;

/**
 * Wraps a SourceHolder. The encoder and override decoder can be replaced per instance, and
 * everything else is read from the delegate.
 */
public final class DelegatingSource implements LoaderSource, Cloneable {
    public final LoaderSource delegate;
    public Encoder overrideEncoder;
    public ResourceDecoder overrideDecoder;

    /**
     * Accepts a SourceHolder, though the stored field relies only on the LoaderSource interface.
     */
    public DelegatingSource(SourceHolder sourceHolder) {
        this.delegate = sourceHolder;
    }

    @Override
    public ResourceDecoder getDecoder() {
        return delegate.getDecoder();
    }

    @Override
    public ModelLoader getLoader() {
        return delegate.getLoader();
    }

    @Override
    public ResourceEncoder getResourceEncoder() {
        return delegate.getResourceEncoder();
    }

    @Override
    public Encoder getEncoder() {
        return overrideEncoder != null ? overrideEncoder : delegate.getEncoder();
    }

    @Override
    public ResourceTranscoder getTranscoder() {
        return delegate.getTranscoder();
    }

    @Override
    public ResourceDecoder getOverrideDecoder() {
        return overrideDecoder != null ? overrideDecoder : delegate.getOverrideDecoder();
    }

    /**
     * Object.clone copies fields shallowly, so the copy shares the delegate and starts with the
     * same override references; assigning a new override on one copy leaves the other as it was.
     */
    @Override
    public DelegatingSource clone() {
        try {
            return (DelegatingSource) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
