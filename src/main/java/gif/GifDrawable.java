/*
 * decode buffers the whole stream, runs Decoder over the bytes to count frames and read the screen
 * size, and has BitmapFactory decode the first frame from the same bytes. Any runtime failure in
 * either step gives a null result.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A decoded GIF: its blocks read by {@link Decoder} (screen size and frame count) and its first
 * frame decoded by the platform, which this drawable draws.
 */
public final class GifDrawable extends BitmapDrawable {
    public final Decoder decoder;
    public final State state;

    private GifDrawable(Decoder decoder, Bitmap firstFrame) {
        // No Resources is given, so no screen density is supplied for scaling the frame.
        super(null, firstFrame);
        this.decoder = decoder;
        this.state = new State(firstFrame);
    }

    /** Reads a GIF from the stream; null when its blocks can't be read or it holds no frame. */
    public static GifDrawable decode(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        byte[] data = out.toByteArray();
        try {
            Decoder decoder = new Decoder(data);
            // BitmapFactory reads only one frame, so the drawable is a still image.
            Bitmap firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
            return decoder.header.frameCount > 0 && firstFrame != null ? new GifDrawable(decoder, firstFrame) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Walks a GIF89a/87a file's blocks; a malformed or truncated one throws. */
    public static final class Decoder {
        public final byte[] data;
        public final Header header = new Header();

        public Decoder(byte[] data) {
            this.data = data;
            if (data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
                throw new IllegalArgumentException("Not a GIF");
            }
            ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            // Skips the six signature and version bytes; width and height follow as little-endian
            // 16-bit values.
            b.position(6);
            header.width = b.getShort() & 0xFFFF;
            header.height = b.getShort() & 0xFFFF;
            int packed = b.get();
            // The 2 skips the background and aspect bytes, then any global colour table is
            // skipped.
            b.position(b.position() + 2 + colorTableSize(packed));
            for (int block; (block = b.get() & 0xFF) != 0x3B; ) {
                if (block == 0x2C) {
                    header.frameCount++;
                    // An image descriptor has 8 bytes of position and size, then a packed byte,
                    // then its local table, then 1 byte before its data sub-blocks.
                    b.position(b.position() + 8);
                    packed = b.get();
                    b.position(b.position() + colorTableSize(packed) + 1);
                } else if (block == 0x21) {
                    // An extension has a label byte before its sub-blocks.
                    b.get();
                } else {
                    throw new IllegalArgumentException("Unknown GIF block " + block);
                }
                // Sub-blocks are a length byte followed by that many bytes, ended by a zero
                // length.
                for (int size; (size = b.get() & 0xFF) != 0; ) {
                    b.position(b.position() + size);
                }
            }
        }

        private static int colorTableSize(int packed) {
            // A table has 2^(N+1) entries of 3 bytes, where N is the low 3 bits; N = 7 gives 3 <<
            // 8 = 768.
            return (packed & 0x80) != 0 ? 3 << ((packed & 7) + 1) : 0;
        }
    }

    public static final class Header {
        public int width;
        public int height;
        public int frameCount;
    }

    public static final class State {
        public final Bitmap firstFrame;

        public State(Bitmap firstFrame) {
            this.firstFrame = firstFrame;
        }
    }
}
