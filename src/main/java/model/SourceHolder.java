package model;

import app.loader.ModelLoader;

import transcoder.ResourceTranscoder;

import codec.Encoder;
import codec.ResourceDecoder;
import codec.ResourceEncoder;

/**
 * Adds a loader and transcoder to a Source and forwards the four Source getters to it.
 */
public final class SourceHolder implements LoaderSource {
    public final ModelLoader loader;
    public final ResourceTranscoder transformer;
    public final Source source;

    public SourceHolder(ModelLoader modelLoader, ResourceTranscoder resourceTranscoder, Source source) {
        // Only the loader is checked. The transcoder and source may be null, but a null source
        // makes every forwarded getter throw.
        if (modelLoader == null) {
            throw new NullPointerException("ModelLoader must not be null");
        }
        this.loader = modelLoader;
        this.transformer = resourceTranscoder;
        this.source = source;
    }

    @Override
    public final ResourceDecoder getKeys() {
        return source.getKeys();
    }

    @Override
    public final ModelLoader getLoader() {
        return loader;
    }

    @Override
    public final ResourceEncoder getFactory() {
        return source.getFactory();
    }

    @Override
    public final Encoder getSink() {
        return source.getSink();
    }

    @Override
    public final ResourceTranscoder getTransformer() {
        return transformer;
    }

    @Override
    public final ResourceDecoder getOverrideKeys() {
        return source.getOverrideKeys();
    }
}
