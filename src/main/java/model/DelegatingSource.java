package model;

import app.loader.ModelLoader;

import transcoder.ResourceTranscoder;

import codec.Encoder;
import codec.ResourceDecoder;
import codec.ResourceEncoder;

/**
 * Wraps a SourceHolder. Sink and override keys can be replaced per instance, and everything else
 * is read from the delegate.
 */
public final class DelegatingSource implements LoaderSource, Cloneable {
    public final LoaderSource delegate;
    public Encoder overrideSink;
    public ResourceDecoder overrideKeys;

    public DelegatingSource(SourceHolder sourceHolder) {
        this.delegate = sourceHolder;
    }

    @Override
    public ResourceDecoder getKeys() {
        return delegate.getKeys();
    }

    @Override
    public ModelLoader getLoader() {
        return delegate.getLoader();
    }

    @Override
    public ResourceEncoder getFactory() {
        return delegate.getFactory();
    }

    @Override
    public Encoder getSink() {
        // A null override falls back to the delegate, so resetting the field to null restores the
        // delegate's value.
        Encoder sink = overrideSink;
        return sink != null ? sink : delegate.getSink();
    }

    @Override
    public ResourceTranscoder getTransformer() {
        return delegate.getTransformer();
    }

    @Override
    public ResourceDecoder getOverrideKeys() {
        ResourceDecoder keys = overrideKeys;
        return keys != null ? keys : delegate.getOverrideKeys();
    }

    @Override
    public DelegatingSource clone() {
        // Shallow copy: the clone shares the delegate and the current overrides.
        try {
            return (DelegatingSource) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
