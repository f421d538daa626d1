/*
 * Opens the Uri as a stream rather than a descriptor; the resolver handles file, content and
 * android.resource Uris.
 */
package app.loader.fetch;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;

import app.loader.base.BaseUriFetcher;

/**
 * Opens a local Uri as an InputStream.
 */
public final class StreamUriFetcher extends BaseUriFetcher {
    public StreamUriFetcher(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    protected Closeable open(ContentResolver resolver, Uri uri) throws IOException {
        return resolver.openInputStream(uri);
    }
}
