/*
 * Opens the URL's stream when asked and keeps it for cleanup. openStream uses the URL's default
 * connection, so no timeouts are set here.
 */
package app.loader.fetch;

import java.io.IOException;
import java.io.InputStream;

import app.loader.UrlModel;

/**
 * Reads a URL's content as an InputStream.
 */
public final class DirectDataFetcher implements DataFetcher {
    public final UrlModel model;
    public InputStream stream;

    public DirectDataFetcher(UrlModel model) {
        this.model = model;
    }

    @Override
    public Object loadData() throws IOException {
        stream = model.url.openStream();
        return stream;
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) stream.close();
        } catch (IOException ignored) {
            // Already closed or gone; nothing to release.
        }
    }
}
