/*
 * Runs on the output of GifBitmapWrapperDecoder. The resource it gets must hold a
 * GifBitmapWrapper, and whichever field that wrapper has set decides the path.
 */
package transcoder;

import engine.Resource;

import gifbitmap.GifBitmapWrapper;

/**
 * An {@link ResourceTranscoder} that unwraps {@link GifBitmapWrapper}s: a bitmap resource is
 * passed on to the bitmap transcoder, a gif resource is returned as it is.
 */
public final class GifBitmapWrapperDrawableTranscoder implements ResourceTranscoder {
    public final ResourceTranscoder bitmapTranscoder;

    /**
     * Only a BitmapDrawableTranscoder is accepted, though the field is typed as the interface.
     */
    public GifBitmapWrapperDrawableTranscoder(BitmapDrawableTranscoder bitmapDrawableTranscoder) {
        this.bitmapTranscoder = bitmapDrawableTranscoder;
    }

    @Override
    public String getId() {
        // A fixed identifier string, the same for every instance.
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }

    @Override
    public Resource transcode(Resource toTranscode) {
        // Casts the resource's content; anything other than a GifBitmapWrapper fails here.
        GifBitmapWrapper gifBitmap = (GifBitmapWrapper) toTranscode.get();
        // Because the wrapper always holds exactly one resource, a null here means the gif
        // resource is set.
        final Resource bitmapResource = gifBitmap.bitmapResource;
        // A gif resource is returned unchanged; a bitmap resource is replaced by the transcoded
        // one.
        return bitmapResource != null ? bitmapTranscoder.transcode(bitmapResource) : gifBitmap.gifResource;
    }
}
