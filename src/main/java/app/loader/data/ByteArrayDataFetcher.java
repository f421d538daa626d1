/*
 * Each loadData wraps the same array in a new stream, so every load starts at byte zero. The array
 * reference is stored as given, so later changes to it show through.
 */
package app.loader.data;

import java.io.ByteArrayInputStream;

import app.loader.fetch.DataFetcher;

/**
 * Serves a byte array as an InputStream; the kind and id are kept as the loader gave them.
 */
public final class ByteArrayDataFetcher implements DataFetcher {
    public final byte[] bytes;
    public final int kind;
    public final String id;

    public ByteArrayDataFetcher(byte[] bytes, int kind, String id) {
        this.bytes = bytes;
        this.kind = kind;
        this.id = id;
    }

    @Override
    public Object loadData() {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public void cleanup() {
        // A ByteArrayInputStream holds nothing to close.
    }
}
