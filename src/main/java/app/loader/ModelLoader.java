/*
 * Width and height are the target size, and model is the source object; the fetcher returned opens
 * the data later.
 */
package app.loader;

import app.loader.fetch.DataFetcher;

/**
 * Turns a model (a file, a resource id, a string, a Uri, a URL, bytes...) into a fetcher of its
 * data.
 */
public interface ModelLoader {
    DataFetcher buildLoadData(int width, int height, Object model);
}
