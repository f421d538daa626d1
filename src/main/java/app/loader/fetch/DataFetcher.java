/*
 * Callers pair each loadData with cleanup so the opened resource is released.
 */
package app.loader.fetch;

/**
 * Opens a model's data (a stream or a file descriptor) when asked, and closes it after.
 */
public interface DataFetcher {
    Object loadData() throws Exception;

    void cleanup();
}
