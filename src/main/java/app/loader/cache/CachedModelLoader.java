/*
 * Model loader whose behaviour depends on kind, with payload's type matching that kind. Kind 0
 * swaps a UrlModel for the instance stored under an equal key in a ModelCache, or stores it on a
 * miss, and wraps the result in a DirectDataFetcher. Kind 1 wraps a byte array in a
 * ByteArrayDataFetcher, with payload as a String. Any other kind turns a URL into a UrlModel and
 * delegates to a wrapped loader.
 */
package app.loader.cache;

import java.net.URL;
import java.util.ArrayDeque;

import app.cache.ModelCache;
import app.loader.ModelLoader;
import app.loader.PooledKey;
import app.loader.UrlModel;
import app.loader.data.ByteArrayDataFetcher;
import app.loader.fetch.DataFetcher;
import app.loader.fetch.DirectDataFetcher;
import app.util.LruMap;

public final class CachedModelLoader implements ModelLoader {

    public int kind;
    public final Object payload;

    /**
     * this(1, "")
     */
    public CachedModelLoader() {
        this(1, "");
    }

    public CachedModelLoader(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public CachedModelLoader(ModelLoader target) {
        kind = 2;
        payload = target;
    }

    @Override
    public DataFetcher buildLoadData(int width, int height, Object model) {
        switch (kind) {
            case 0:
                UrlModel m = (UrlModel) model;
                ModelCache cache = (ModelCache) payload;
                if (cache != null) {
                    // 从池中取出查询用的 key，查询后归还
                    ArrayDeque queue = PooledKey.QUEUE;
                    // Lookup keys come from the shared PooledKey pool rather than a new
                    // allocation. The key goes back right after get, since only the query needs
                    // it.
                    PooledKey key = (PooledKey) queue.poll();
                    if (key == null) {
                        key = new PooledKey();
                    }
                    key.model = m;
                    // Width and height are zeroed, so a hit depends on the model alone, whatever
                    // size was requested.
                    key.width = 0;
                    key.height = 0;
                    LruMap lruMap = cache.lruMap;
                    Object cached = lruMap.map.get(key);
                    queue.offer(key);
                    UrlModel cachedModel = (UrlModel) cached;
                    if (cachedModel == null) {
                        // On a miss a second pooled key is taken. The map keeps it, so it is not
                        // returned to the pool.
                        PooledKey newKey = (PooledKey) queue.poll();
                        if (newKey == null) {
                            newKey = new PooledKey();
                        }
                        newKey.model = m;
                        newKey.width = 0;
                        newKey.height = 0;
                        lruMap.put(newKey, m);
                    } else {
                        // On a hit, the cached instance replaces the argument.
                        m = cachedModel;
                    }
                }
                return new DirectDataFetcher(m);
            case 1:
                return new ByteArrayDataFetcher((byte[]) model, 9, (String) payload);
            default:
                // Kind 2 comes from the one-argument constructor, and this branch also takes any
                // other unlisted kind; model must be a URL here.
                return ((ModelLoader) payload).buildLoadData(width, height, new UrlModel((URL) model));
        }
    }
}
