/*
 * Opens an asset by path when asked and stores what it opened, so cleanup can close it. Kind 0
 * gives a file descriptor, which needs an asset stored uncompressed for openFd to succeed; every
 * other kind opens a stream.
 */
package app.loader.fetch;

import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.IOException;

/**
 * Opens an asset by its path: kind 0 as a ParcelFileDescriptor, 1 as an InputStream.
 */
public final class AssetFetcher implements DataFetcher {
    public final AssetManager assets;
    public final String path;
    public final int kind;
    public Closeable data;

    public AssetFetcher(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object loadData() throws IOException {
        data = kind == 0 ? assets.openFd(path).getParcelFileDescriptor() : assets.open(path);
        return data;
    }

    @Override
    public void cleanup() {
        try {
            if (data != null) data.close();
        } catch (IOException ignored) {
            // Already closed or gone; nothing to release.
        }
    }
}
