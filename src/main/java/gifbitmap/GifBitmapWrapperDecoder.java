/*
 * Decodes an image source into a GifBitmapWrapper that holds either an animated gif or a static
 * bitmap. decode borrows a byte buffer from BytePool, and decodeStream picks a path by whether the
 * source has a stream. decodeStreamInternal wraps that stream so its header can be read and then
 * rewound for whichever decoder runs. Gifs with more than one frame stay animated; single-frame
 * gifs, gifs the gif decoder rejects and every other type come out as bitmaps. The buffer is lent
 * only for the length of one decode call.
 */
package gifbitmap;

import java.io.IOException;

import app.io.BytePool;

import bitmap.BitmapResource;
import bitmap.ImageHeaderParser;
import bitmap.ImageType;
import bitmap.RewindableStream;

import engine.Resource;

import gif.GifDrawable;

import codec.ResourceDecoder;

import model.ImageSource;

import pool.BitmapPool;

import app.resource.ResourceHolder;

/** A resource decoder that can decode either gifs or static image types. */
public final class GifBitmapWrapperDecoder implements ResourceDecoder {
    /**
     * Decodes static images, and is the fallback when a stream is not a gif or the gif decoder
     * returns null.
     */
    public final ResourceDecoder bitmapDecoder;
    public final ResourceDecoder gifDecoder;
    public final BitmapPool bitmapPool;
    /**
     * Null until getCacheKey first runs, then kept for the life of this decoder.
     */
    public String cachedKey;

    /**
     * Uses the given {@link ResourceDecoder}s to decode bitmaps and {@link GifDrawable}s
     * from {@link ImageSource}s.
     */
    public GifBitmapWrapperDecoder(
            ResourceDecoder bitmapDecoder,
            ResourceDecoder gifDecoder,
            BitmapPool bitmapPool) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public String getCacheKey() {
        // Built once on first use: the gif key first, then the bitmap key.
        if (cachedKey == null) {
            cachedKey = gifDecoder.getCacheKey() + bitmapDecoder.getCacheKey();
        }
        return cachedKey;
    }

    /**
     * Returns null when the chosen decoder yields nothing. bytes must stay valid until this
     * returns, since it is handed to the buffered stream.
     */
    public final GifBitmapWrapper decodeStream(ImageSource source, int width, int height,
                                          byte[] bytes) throws IOException {
        final GifBitmapWrapper wrapper;
        // Without a stream only the bitmap decoder runs, and it gets the source as given.
        if (source.stream != null) {
            wrapper = decodeStreamInternal(source, width, height, bytes);
        } else {
            final Resource bitmapResource = bitmapDecoder.decode(width, height, source);
            wrapper = bitmapResource != null ? new GifBitmapWrapper(bitmapResource, null) : null;
        }
        return wrapper;
    }

    private GifBitmapWrapper decodeStreamInternal(ImageSource source, int width,
            int height, byte[] bytes) throws IOException {
        final GifBitmapWrapper result;
        // Wraps the source stream with the borrowed buffer so that what the header parser reads
        // can be replayed after reset.
        RewindableStream bufferedStream = new RewindableStream(source.stream, bytes);
        // The header parser must read no more than 2048 bytes, or reset cannot return to the start
        // for the real decoder.
        bufferedStream.mark(2048);

        ImageHeaderParser parser = new ImageHeaderParser(bufferedStream);
        ImageType type = parser.getType();
        // Rewinds to the marked start, so the decoder below sees the header bytes again.
        bufferedStream.reset();

        GifBitmapWrapper wrapper = null;
        // A gif the gif decoder cannot decode falls through to the bitmap decoder below.
        if (type == ImageType.GIF) {
            // Gets the rewound buffered stream, not the ImageSource, so decoding starts at the
            // first header byte.
            Resource gifResource = gifDecoder.decode(width, height, bufferedStream);
            if (gifResource != null) {
                // The gif decoder's resource holds a GifDrawable, and the frame count in its
                // header decides which kind of wrapper is built.
                GifDrawable drawable = (GifDrawable) gifResource.get();
                // A gif with a single frame is kept as a static bitmap
                if (drawable.decoder.header.frameCount > 1) {
                    wrapper = new GifBitmapWrapper(null, gifResource);
                } else {
                    // Wraps the drawable's first frame as a bitmap resource and hands it
                    // bitmapPool.
                    BitmapResource firstFrameResource = new BitmapResource(drawable.state.firstFrame, bitmapPool);
                    wrapper = new GifBitmapWrapper(firstFrameResource, null);
                }
            }
        }
        if (wrapper != null) {
            result = wrapper;
        } else {
            // Keeps the original file descriptor but reads from the buffered stream.
            final Resource bitmapResource =
                    bitmapDecoder.decode(width, height, new ImageSource(bufferedStream, source.fileDescriptor));
            // Null when the bitmap decoder also fails, and decode then returns null.
            result = bitmapResource != null ? new GifBitmapWrapper(bitmapResource, null) : null;
        }
        return result;
    }

    @Override
    public Resource decode(int width, int height, Object source) throws IOException {
        // Callers must pass an ImageSource; any other object fails this cast.
        final ImageSource imageSource = (ImageSource) source;
        BytePool pool = BytePool.instance;
        GifBitmapWrapper result = null;

        // The borrowed buffer goes back to the pool even if decoding throws, so it must not be
        // kept past decodeStream.
        byte[] bytes = pool.obtain();
        try {
            result = decodeStream(imageSource, width, height, bytes);
        } finally {
            pool.release(bytes);
        }
        // A null result stays null instead of becoming an empty holder.
        return result != null ? new ResourceHolder(result) : null;
    }
}
