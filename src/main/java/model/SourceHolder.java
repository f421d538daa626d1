/*
 * Pairs a required ModelLoader and a transcoder with a Source: getLoader and getTranscoder return
 * the stored fields, while the four codec getters forward to the wrapped source.
 */
package model;

import app.loader.ModelLoader;

import transcoder.ResourceTranscoder;

import codec.Encoder;
import codec.ResourceDecoder;
import codec.ResourceEncoder;

public final class SourceHolder implements LoaderSource {
    public final ModelLoader loader;
    public final ResourceTranscoder transcoder;
    public final Source source;

    /**
     * Only the loader is checked; a null transcoder is stored as is, and a null source makes each
     * forwarding getter throw NullPointerException when called.
     */
    public SourceHolder(ModelLoader modelLoader, ResourceTranscoder resourceTranscoder, Source source) {
        if (modelLoader == null) {
            throw new NullPointerException("ModelLoader must not be null");
        }
        this.loader = modelLoader;
        this.transcoder = resourceTranscoder;
        this.source = source;
    }

    @Override
    public final ResourceDecoder getDecoder() {
        return source.getDecoder();
    }

    @Override
    public final ModelLoader getLoader() {
        return loader;
    }

    @Override
    public final ResourceEncoder getResourceEncoder() {
        return source.getResourceEncoder();
    }

    @Override
    public final Encoder getEncoder() {
        return source.getEncoder();
    }

    @Override
    public final ResourceTranscoder getTranscoder() {
        return transcoder;
    }

    @Override
    public final ResourceDecoder getOverrideDecoder() {
        return source.getOverrideDecoder();
    }
}
