/*
 * getType consumes the stream's first bytes, so a second call would test later bytes.
 */
package bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Tells an image's format from its first 12 header bytes; it reads no more than that.
 */
public final class ImageHeaderParser {
    public final InputStream stream;

    public ImageHeaderParser(InputStream stream) {
        this.stream = stream;
    }

    public ImageType getType() throws IOException {
        byte[] header = new byte[12];
        int n = 0;
        // A read may return fewer bytes than asked for, so this loops until it has 12 bytes or the
        // stream ends.
        for (int r; n < header.length && (r = stream.read(header, n, header.length - n)) > 0; ) {
            n += r;
        }
        // ISO-8859-1 maps each byte to the char of the same value; a short read just gives a
        // shorter string that fails the longer signatures.
        String magic = new String(header, 0, n, StandardCharsets.ISO_8859_1);
        if (magic.startsWith("GIF8")) return ImageType.GIF;
        if (magic.startsWith("\u00FF\u00D8\u00FF")) return ImageType.JPEG;
        if (magic.startsWith("\u0089PNG\r\n\u001A\n")) return ImageType.PNG;
        if (magic.startsWith("RIFF") && magic.startsWith("WEBP", 8)) return ImageType.WEBP;
        return ImageType.UNKNOWN;
    }
}
