/*
 * Builds one of ten loaders chosen by kind, most wrapping a loader taken from the registry. Kinds
 * 0 to 3 target ParcelFileDescriptor and kinds 5 to 8 target InputStream, in the same order. That
 * order is a UriLoaderWrapper with flag 0, a ContextUriLoader, a UriLoaderWrapper with flag 1, and
 * an AssetUriLoader over the UrlModel loader. Kind 4 returns a byte-array CachedModelLoader. Any
 * other kind returns a URL-delegating one over the UrlModel-to-InputStream loader.
 */
package app.loader.uri;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

import app.loader.ModelLoader;
import app.loader.ModelLoaderFactory;
import app.loader.ModelLoaderRegistry;
import app.loader.UrlModel;
import app.loader.cache.CachedModelLoader;

public final class UriLoaderFactory implements ModelLoaderFactory {

    public final int kind;

    public UriLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ModelLoader build(Context context, ModelLoaderRegistry registry) {
        switch (kind) {
            case 0:
                return new UriLoaderWrapper(registry.getModelLoader(Uri.class, ParcelFileDescriptor.class), 0);
            case 1:
                return new ContextUriLoader(context, registry.getModelLoader(Uri.class, ParcelFileDescriptor.class));
            case 2:
                return new UriLoaderWrapper(registry.getModelLoader(Uri.class, ParcelFileDescriptor.class), 1);
            case 3:
                // The mode differs between the two AssetUriLoaders: 0 here gives
                // ContentUriFetchers, and 1 at kind 8 gives StreamUriFetchers.
                return new AssetUriLoader(context, registry.getModelLoader(UrlModel.class, ParcelFileDescriptor.class), 0);
            case 4:
                return new CachedModelLoader();
            case 5:
                return new UriLoaderWrapper(registry.getModelLoader(Uri.class, InputStream.class), 0);
            case 6:
                return new ContextUriLoader(context, registry.getModelLoader(Uri.class, InputStream.class));
            case 7:
                return new UriLoaderWrapper(registry.getModelLoader(Uri.class, InputStream.class), 1);
            case 8:
                return new AssetUriLoader(context, registry.getModelLoader(UrlModel.class, InputStream.class), 1);
            default:
                return new CachedModelLoader(registry.getModelLoader(UrlModel.class, InputStream.class));
        }
    }
}
