/*
 * Wraps a URL and compares by its string form, with hashCode using the same string, so equal
 * models hash alike. URLs that differ only in letter case count as different.
 */
package app.loader;

import java.net.URL;

/**
 * A URL to load; equal by its text (URL.equals would resolve host names).
 */
public final class UrlModel {
    public final URL url;

    public UrlModel(URL url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UrlModel && url.toString().equals(((UrlModel) o).url.toString());
    }

    @Override
    public int hashCode() {
        return url.toString().hashCode();
    }
}
