/*
 * ContextModelLoader built through the superclass's two-argument constructor, adding no behaviour
 * of its own.
 */
package app.loader.uri;

import android.content.Context;

import app.loader.ContextModelLoader;
import app.loader.ModelLoader;

public final class ContextUriLoader extends ContextModelLoader {
    public ContextUriLoader(Context context, ModelLoader target) {
        super(context, target);
    }
}
