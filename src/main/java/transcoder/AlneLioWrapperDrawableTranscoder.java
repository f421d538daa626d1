package transcoder;

import engine.Resource;

import alnelio.AlneLioWrapper;

/**
 * An {@link ResourceTranscoder} that unwraps {@link AlneLioWrapper}s: a bitmap resource is
 * passed on to the bitmap transcoder, a gif resource is returned as it is.
 */
public final class AlneLioWrapperDrawableTranscoder implements ResourceTranscoder {
    public final ResourceTranscoder bitmapTranscoder;

    /**
     * Only a BitmapDrawableTranscoder is accepted, though the field is typed as the interface.
     */
    public AlneLioWrapperDrawableTranscoder(BitmapDrawableTranscoder bitmapDrawableTranscoder) {
        this.bitmapTranscoder = bitmapDrawableTranscoder;
    }

    @Override
    public String getId() {
        return "AlneLioWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }

    @Override
    public Resource transcode(Resource toTranscode) {
        AlneLioWrapper alneLio = (AlneLioWrapper) toTranscode.get();
        final Resource bitmapResource = alneLio.bitmapResource;
        // A gif resource is returned unchanged; a bitmap resource is replaced by the transcoded
        // one.
        return bitmapResource != null ? bitmapTranscoder.transcode(bitmapResource) : alneLio.gifResource;
    }
}
