/*
 * Runs images through GifBitmapWrapperDecoder and the wrapper-to-drawable transcoder, using a
 * BitmapFactory still decoder and a GifDrawable gif decoder set up in the fields. A PNG and a
 * one-frame GIF must come out as a bitmap in the wrapper's bitmapResource, which the transcoder
 * turns into a ResourceBitmapDrawable over the same Bitmap. A two-frame GIF keeps its gifResource,
 * and the transcoder returns it unchanged. A truncated GIF falls back to the still decoder.
 * Further tests bound how much ImageHeaderParser reads and check the no-op encoders,
 * transformation and transcoder.
 */
package gifbitmap;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.encode.*;
import app.resource.ResourceHolder;
import bitmap.*;
import codec.ResourceDecoder;
import engine.Resource;
import gif.GifDrawable;
import model.ImageSource;
import pool.BitmapPool;
import transcoder.*;

@RunWith(RobolectricTestRunner.class)
public class ImageDecodingTest {
    // As in the README's example: the caller's two decoders, the wrapper decoder and the transcoder.
    final BitmapPool pool = new BitmapPool();
    /**
     * The still decoder expects an ImageSource and reads its stream field, while the gif decoder
     * is cast to a bare InputStream. The wrapper decoder must therefore pass the gif decoder the
     * stream, not the ImageSource.
     */
    final ResourceDecoder stills = (width, height, source) ->
            new BitmapResource(BitmapFactory.decodeStream(((ImageSource) source).stream), pool);
    final ResourceDecoder gifs = (width, height, source) -> {
        GifDrawable gif = GifDrawable.decode((InputStream) source);
        // A null from GifDrawable.decode becomes a null resource; the fallback test relies on this
        // case.
        return gif != null ? new ResourceHolder(gif) : null;
    };
    final GifBitmapWrapperDecoder decoder = new GifBitmapWrapperDecoder(stills, gifs, pool);
    final ResourceTranscoder transcoder = new GifBitmapWrapperDrawableTranscoder(
            new BitmapDrawableTranscoder(RuntimeEnvironment.getApplication().getResources(), pool));

    /** A 1x1 GIF89a, one frame per palette index (0 red, 1 blue). */
    static byte[] gif(int... frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The fixed prefix is written once and one block is appended for each entry of frames, so
        // gif(0, 1) holds two frames, as the frameCount assertion expects.
        out.writeBytes(new byte[] {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                (byte) 0xFF, 0, 0, 0, 0, (byte) 0xFF});
        for (int index : frames) {
            out.writeBytes(new byte[] {0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0, // graphic control, 0.1 s
                    0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, // image descriptor
                    2, 2, (byte) (0x44 | index << 3), 1, 0}); // LZW: clear, index, end
        }
        out.write(0x3B);
        return out.toByteArray();
    }

    Resource decode(byte[] bytes) throws IOException {
        InputStream stream = new ByteArrayInputStream(bytes);
        // Width and height are 0 in every call; neither decoder lambda reads them.
        return decoder.decode(0, 0, new ImageSource(stream, null));
    }

    /** Decodes to a still bitmap with colour at (x, y), which the transcoded drawable shows. */
    void assertDecodesToStill(byte[] bytes, int colour, int x, int y) throws IOException {
        Resource decoded = decode(bytes);
        // In each result exactly one of bitmapResource and gifResource is set; a still image must
        // leave gifResource null.
        GifBitmapWrapper wrapper = (GifBitmapWrapper) decoded.get();
        assertNull(wrapper.gifResource);
        Bitmap bitmap = (Bitmap) wrapper.bitmapResource.get();
        assertEquals(colour, bitmap.getPixel(x, y));
        Drawable drawable = (Drawable) transcoder.transcode(decoded).get();
        // assertSame checks that the drawable wraps the decoded Bitmap object itself.
        assertSame(bitmap, ((ResourceBitmapDrawable) drawable).getBitmap());
    }

    @Test
    public void stillImageDecodesToBitmapAndTranscodesToDrawable() throws IOException {
        Bitmap source = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // Green fills the whole 3x2 image, and PNG is lossless, so pixel (2, 1), the bottom-right
        // corner, must still be green after the round trip.
        source.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        assertDecodesToStill(png.toByteArray(), Color.GREEN, 2, 1);
    }

    @Test
    public void gifOfSeveralFramesKeepsItsGifResource() throws IOException {
        Resource decoded = decode(gif(0, 1));
        GifBitmapWrapper wrapper = (GifBitmapWrapper) decoded.get();
        assertNull(wrapper.bitmapResource);
        GifDrawable drawable = (GifDrawable) wrapper.gifResource.get();
        // frameCount 2 matches gif(0, 1), and the first frame uses palette index 0, which the
        // helper's comment gives as red.
        assertEquals(2, drawable.decoder.header.frameCount);
        assertEquals(Color.RED, drawable.state.firstFrame.getPixel(0, 0));
        // For an animated result the transcoder returns the wrapper's own gifResource rather than
        // building a new one.
        assertSame(wrapper.gifResource, transcoder.transcode(decoded));
    }

    @Test
    public void oneFrameGifBecomesStillBitmap() throws IOException {
        // A single frame of index 1, blue, comes out as a still, so a one-frame GIF takes the
        // bitmap path.
        assertDecodesToStill(gif(1), Color.BLUE, 0, 0);
    }

    @Test
    public void gifTheGifDecoderCannotDecodeFallsBackToBitmapDecoder() throws IOException {
        // Cutting the GIF to 30 bytes makes gifs return null, so the wrapper must fall back to the
        // other decoder.
        byte[] broken = java.util.Arrays.copyOf(gif(0, 1), 30);
        ImageSource[] seen = {null};
        // rest records the ImageSource it was given and returns it as the resource, so the
        // assertions can check what the fallback received.
        ResourceDecoder rest = (width, height, source) -> new ResourceHolder(seen[0] = (ImageSource) source);
        Resource decoded = new GifBitmapWrapperDecoder(rest, gifs, pool)
                .decode(0, 0, new ImageSource(new ByteArrayInputStream(broken), null));
        GifBitmapWrapper wrapper = (GifBitmapWrapper) decoded.get();
        assertNull(wrapper.gifResource);
        assertSame(seen[0], wrapper.bitmapResource.get());
        // The fallback must receive the wrapper's RewindableStream rather than the original
        // ByteArrayInputStream.
        assertTrue(seen[0].stream instanceof RewindableStream);
    }

    @Test
    public void headerParserReadsNoMoreThanTheMarkedBytes() throws IOException {
        Bitmap source = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        int[] read = {0};
        // Counts the bytes that bulk reads actually return, and a -1 at end of stream adds
        // nothing. Single-byte read() calls are not counted, because FilterInputStream.read() goes
        // straight to the wrapped stream without passing through this method.
        InputStream counting = new FilterInputStream(new ByteArrayInputStream(jpeg.toByteArray())) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int n = super.read(b, off, len);
                read[0] += Math.max(n, 0);
                return n;
            }
        };
        assertEquals(ImageType.JPEG, new ImageHeaderParser(counting).getType());
        // The parser must identify the 64x64 JPEG within 2048 bytes rather than read the whole
        // file.
        assertTrue(read[0] <= 2048);
        // Three zero bytes match no signature, and the parser must return UNKNOWN for them rather
        // than throw.
        assertEquals(ImageType.UNKNOWN, new ImageHeaderParser(new ByteArrayInputStream(new byte[3])).getType());
    }

    @Test
    public void noOpsReturnWhatTheirCommentsSay() {
        Resource resource = new ResourceHolder("x");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        BufferedOutputStream out = new BufferedOutputStream(written);
        assertFalse(NullEncoder.EMPTY.encode("x", out));
        assertFalse(NullResourceEncoder.EMPTY.encode(resource, out));
        assertEquals(0, written.size());
        // The no-op transformation ignores the 10x20 size and returns the same resource object.
        assertSame(resource, NullTransformation.EMPTY.transform(resource, 10, 20));
        assertSame(resource, IdentityTranscoder.INSTANCE.transcode(resource));
    }
}
