/*
 * Template fetcher: loadData asks the subclass's open for a Closeable from the application's
 * ContentResolver and remembers it, and cleanup closes it.
 */
package app.loader.base;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;

import app.loader.fetch.DataFetcher;

/**
 * Opens a local Uri (file, content, android.resource) through the ContentResolver; subclasses
 * choose the kind of data.
 */
public abstract class BaseUriFetcher implements DataFetcher {
    public final Context context;
    public final Uri uri;
    public Closeable data;

    public BaseUriFetcher(Context context, Uri uri) {
        // The application context is kept, so a pending fetcher does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    protected abstract Closeable open(ContentResolver resolver, Uri uri) throws IOException;

    @Override
    public Object loadData() throws IOException {
        data = open(context.getContentResolver(), uri);
        return data;
    }

    @Override
    public void cleanup() {
        try {
            // data is still null if loadData was never called or open threw; a second loadData
            // replaces the field without closing the first.
            if (data != null) data.close();
        } catch (IOException ignored) {
            // Already closed or gone; nothing to release.
        }
    }
}
