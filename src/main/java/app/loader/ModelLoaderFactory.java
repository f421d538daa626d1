/*
 * The registry is passed in at build time, so a composed loader can look up its delegates then
 * rather than when it is registered.
 */
package app.loader;

import android.content.Context;

/**
 * Builds a {@link ModelLoader}, asking the registry for the loaders it delegates to.
 */
public interface ModelLoaderFactory {
    ModelLoader build(Context context, ModelLoaderRegistry registry);
}
