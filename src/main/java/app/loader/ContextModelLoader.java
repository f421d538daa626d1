/*
 * Routes models by kind. In kind 0, a resource id becomes an android.resource Uri for the
 * delegate. In kind 1, a Uri is split by scheme: web Uris are wrapped as UrlModel for the
 * delegate, asset file Uris go to buildPathFetcher, and every other Uri goes to buildUriFetcher.
 * Subclasses override those two hooks to return real fetchers.
 */
package app.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

import app.loader.base.BaseUriFetcher;
import app.loader.fetch.AssetFetcher;
import app.loader.fetch.DataFetcher;

/**
 * kind 0 (the two-argument form): models are resource ids, passed to the delegate as
 * android.resource Uris. kind 1: models are Uris; http(s) ones go to the delegate as a
 * {@link UrlModel}, asset paths to {@link #buildPathFetcher} and other local ones to
 * {@link #buildUriFetcher}.
 */
public class ContextModelLoader implements ModelLoader {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public final Context context;
    public final ModelLoader target;
    public final int kind;

    public ContextModelLoader(Context context, ModelLoader target) {
        this(context, target, 0);
    }

    public ContextModelLoader(Context context, ModelLoader target, int kind) {
        this.context = context;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public DataFetcher buildLoadData(int width, int height, Object model) {
        if (kind == 0) {
            return target.buildLoadData(width, height, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + context.getPackageName() + "/" + model));
        }
        Uri uri = (Uri) model;
        // The scheme comparison is exact and case-sensitive, so an upper-case "HTTP" falls through
        // to the local branches.
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            try {
                return target.buildLoadData(width, height, new UrlModel(new URL(uri.toString())));
            } catch (MalformedURLException e) {
                // Rethrown unchecked because buildLoadData declares no checked exceptions.
                throw new IllegalArgumentException(e);
            }
        }
        String text = uri.toString();
        return text.startsWith(ASSET_PREFIX)
                ? buildPathFetcher(context, text.substring(ASSET_PREFIX.length()))
                : buildUriFetcher(context, uri);
    }

    /** Subclasses loading Uris open asset paths; the resource-id form never calls this. */
    public AssetFetcher buildPathFetcher(Context context, String path) {
        return null;
    }

    /** Subclasses loading Uris open local Uris; the resource-id form never calls this. */
    public BaseUriFetcher buildUriFetcher(Context context, Uri uri) {
        return null;
    }
}
