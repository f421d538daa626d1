/*
 * Checks the ModelLoaderRegistry wiring: each model class is registered with a factory for a data
 * class. load() gets the loader from the registry, builds a DataFetcher for the model, reads all
 * bytes and calls cleanup. Tests cover files, file paths, content URIs served by a test provider,
 * raw resources, asset URIs, byte arrays, and HTTP URLs and URIs from an in-process server. They
 * also check that the fetcher closes its stream on cleanup and that CachedModelLoader reuses one
 * UrlModel for equal URLs while its cache holds it.
 */
package app.loader;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.ModelCache;
import app.loader.cache.CachedModelLoader;
import app.loader.cache.CachedModelLoaderFactory;
import app.loader.fetch.DataFetcher;
import app.loader.fetch.DirectDataFetcher;
import app.loader.uri.UriLoaderFactory;
import com.welmerio.fzccheng.R;

@RunWith(RobolectricTestRunner.class)
public class ModelLoaderTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance per test, so each test gets its own registry and caches, filled
     * by the initializer below.
     */
    final ModelLoaderRegistry registry = new ModelLoaderRegistry(context);

    {
        registry.register(File.class, InputStream.class, new UriLoaderFactory(5));
        registry.register(Integer.class, InputStream.class, new UriLoaderFactory(6));
        registry.register(String.class, InputStream.class, new UriLoaderFactory(7));
        // Uri is registered twice, once for InputStream and once for ParcelFileDescriptor, and the
        // lookup picks between them by data class.
        registry.register(Uri.class, InputStream.class, new UriLoaderFactory(8));
        registry.register(Uri.class, ParcelFileDescriptor.class, new UriLoaderFactory(3));
        registry.register(byte[].class, InputStream.class, new UriLoaderFactory(4));
        registry.register(URL.class, InputStream.class, new UriLoaderFactory(9));
        registry.register(UrlModel.class, InputStream.class, new CachedModelLoaderFactory());
    }

    /** Serves files of the cache folder by name, as a file descriptor. */
    public static class FilesProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * The remaining operations are not used by the tests and return empty results.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    byte[] load(Class modelClass, Class dataClass, Object model) throws Exception {
        DataFetcher fetcher = registry.getModelLoader(modelClass, dataClass).buildLoadData(0, 0, model);
        Object data = fetcher.loadData();
        // The ParcelFileDescriptor loader returns a descriptor, which is wrapped in a
        // FileInputStream; every other data class registered here yields an InputStream.
        InputStream in = data instanceof ParcelFileDescriptor
                ? new FileInputStream(((ParcelFileDescriptor) data).getFileDescriptor()) : (InputStream) data;
        byte[] bytes = in.readAllBytes();
        // cleanup comes after reading because, as the next test shows, it closes the stream it
        // returned.
        fetcher.cleanup();
        return bytes;
    }

    @Test
    public void localModelsReachTheirData() throws Exception {
        byte[] written = "file data".getBytes(StandardCharsets.UTF_8);
        File file = new File(context.getCacheDir(), "data.txt");
        Files.write(file.toPath(), written);
        assertArrayEquals(written, load(File.class, InputStream.class, file));
        assertArrayEquals(written, load(String.class, InputStream.class, file.getPath()));
        // Registers the provider under the authority test.files so that the content URI below
        // reaches it.
        Robolectric.setupContentProvider(FilesProvider.class, "test.files");
        assertArrayEquals(written, load(Uri.class, ParcelFileDescriptor.class, Uri.parse("content://test.files/data.txt")));

        byte[] icon = context.getResources().openRawResource(R.mipmap.ic_launcher).readAllBytes();
        assertArrayEquals(icon, load(Integer.class, InputStream.class, R.mipmap.ic_launcher));
        String asset = "images/android-logo-mask.png"; // a framework asset
        assertArrayEquals(context.getAssets().open(asset).readAllBytes(),
                load(Uri.class, InputStream.class, Uri.parse("file:///android_asset/" + asset)));
        assertArrayEquals(written, load(byte[].class, InputStream.class, written));
    }

    @Test
    public void fetcherClosesItsDataOnCleanup() throws Exception {
        File file = new File(context.getCacheDir(), "closed.txt");
        Files.write(file.toPath(), new byte[] {1});
        DataFetcher fetcher = registry.getModelLoader(File.class, InputStream.class).buildLoadData(0, 0, file);
        InputStream in = (InputStream) fetcher.loadData();
        fetcher.cleanup();
        // Reading after cleanup throws, so the fetcher closes what it handed out.
        assertThrows(IOException.class, in::read);
    }

    @Test
    public void equalUrlsShareOneUrlModelWhileTheCacheHoldsIt() throws Exception {
        URL a = new URL("http://127.0.0.1/a");
        // loaders the registry builds share the factory's cache
        assertSame(((DirectDataFetcher) registry.getModelLoader(UrlModel.class, InputStream.class).buildLoadData(0, 0, new UrlModel(a))).model,
                ((DirectDataFetcher) registry.getModelLoader(UrlModel.class, InputStream.class).buildLoadData(0, 0, new UrlModel(a))).model);
        // With a ModelCache of size 1, the same URL with a different width and height still
        // returns the first model, so the size is not part of the key. Loading /b evicts /a, after
        // which /a gets a new model.
        CachedModelLoader loader = new CachedModelLoader(0, new ModelCache(1));
        UrlModel first = ((DirectDataFetcher) loader.buildLoadData(0, 0, new UrlModel(a))).model;
        assertSame(first, ((DirectDataFetcher) loader.buildLoadData(1, 1, new UrlModel(a))).model);
        loader.buildLoadData(0, 0, new UrlModel(new URL("http://127.0.0.1/b")));
        assertNotSame(first, ((DirectDataFetcher) loader.buildLoadData(0, 0, new UrlModel(a))).model);
    }

    @Test
    public void urlAndHttpUriReadFromLocalServer() throws Exception {
        // Port 0 binds a free port and a backlog of 0 uses the system default; the handler sends a
        // fixed body with its exact length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/data", exchange -> {
            byte[] body = "served".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/data";
            assertEquals("served", new String(load(URL.class, InputStream.class, new URL(url)), StandardCharsets.UTF_8));
            // The same address as an Android Uri goes through the Uri-to-InputStream loader and
            // must read the same body.
            assertEquals("served", new String(load(Uri.class, InputStream.class, Uri.parse(url)), StandardCharsets.UTF_8));
        } finally {
            // stop(0) closes at once, and it sits in finally so a failed assertion does not leave
            // the port bound.
            server.stop(0);
        }
    }
}
