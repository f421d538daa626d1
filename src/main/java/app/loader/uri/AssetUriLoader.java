/*
 * ContextModelLoader that always passes 1 as the superclass's third argument. mode picks the
 * fetchers. Mode 0 builds AssetFetchers with flag 0 and ContentUriFetchers. Any other mode builds
 * AssetFetchers with flag 1 and StreamUriFetchers.
 */
package app.loader.uri;

import android.content.Context;
import android.net.Uri;

import app.loader.ContextModelLoader;
import app.loader.ModelLoader;
import app.loader.base.BaseUriFetcher;
import app.loader.fetch.AssetFetcher;
import app.loader.fetch.ContentUriFetcher;
import app.loader.fetch.StreamUriFetcher;

public final class AssetUriLoader extends ContextModelLoader {
    public final int mode;

    public AssetUriLoader(Context context, ModelLoader target, int mode) {
        super(context, target, 1);
        this.mode = mode;
    }

    @Override
    public AssetFetcher buildPathFetcher(Context context, String path) {
        switch (mode) {
            case 0:
                // The application context's AssetManager is used, so the fetcher does not hold on
                // to the context that was passed in.
                return new AssetFetcher(context.getApplicationContext().getAssets(), path, 0);
            default:
                return new AssetFetcher(context.getApplicationContext().getAssets(), path, 1);
        }
    }

    @Override
    public BaseUriFetcher buildUriFetcher(Context context, Uri uri) {
        // Only mode 0 reads through ContentUriFetcher; every other mode gets a StreamUriFetcher.
        switch (mode) {
            case 0:
                return new ContentUriFetcher(context, uri);
            default:
                return new StreamUriFetcher(context, uri);
        }
    }
}
