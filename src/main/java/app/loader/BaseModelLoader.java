/*
 * Turns File or String models into a Uri and forwards it to the delegate loader with the same
 * size.
 */
package app.loader;

import android.net.Uri;

import java.io.File;

import app.loader.fetch.DataFetcher;

/**
 * Turns a model into a Uri for the delegate: kind 0 a File, kind 1 a String (a path when it has
 * no scheme).
 */
public class BaseModelLoader implements ModelLoader {
    public final ModelLoader target;
    public final int kind;

    public BaseModelLoader(ModelLoader target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public DataFetcher buildLoadData(int width, int height, Object model) {
        Uri uri = kind == 0 ? Uri.fromFile((File) model) : Uri.parse((String) model);
        // Only kind 1 can reach this, since Uri.fromFile always sets the file scheme. A plain path
        // such as "/data/a.png" parses with no scheme and is rebuilt as a file Uri.
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File((String) model));
        }
        return target.buildLoadData(width, height, uri);
    }
}
