/*
 * Opens the shared Storage before anything reads it; the getString calls in SplashHandler need
 * preferences to be set.
 */
package startup;

import android.content.Context;

import com.welmerio.fzccheng.api.StorageHolder;

/**
 * Start-up work that needs only the base context: opens the session store.
 */
public abstract class AppInitializer {
    public static void init(Context context) {
        StorageHolder.storage.open(context);
    }
}
