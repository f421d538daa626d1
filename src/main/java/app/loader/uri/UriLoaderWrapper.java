/*
 * BaseModelLoader over a target loader. It passes kind to the superclass unchanged and adds no
 * behaviour.
 */
package app.loader.uri;

import app.loader.BaseModelLoader;
import app.loader.ModelLoader;

public final class UriLoaderWrapper extends BaseModelLoader {
    public UriLoaderWrapper(ModelLoader target, int kind) {
        super(target, kind);
    }
}
