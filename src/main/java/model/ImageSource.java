/*
 * Carries the two ways an image can be read. GifBitmapWrapperDecoder uses the stream when one is
 * present; otherwise it hands the whole source to its bitmap decoder.
 */
package model;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * An image's data as a stream, a file descriptor, or both; either may be null.
 */
public final class ImageSource {
    public final InputStream stream;
    public final ParcelFileDescriptor fileDescriptor;

    public ImageSource(InputStream stream, ParcelFileDescriptor fileDescriptor) {
        this.stream = stream;
        this.fileDescriptor = fileDescriptor;
    }
}
