/*
 * Thin wrapper over one SharedPreferences file named storage. open must run before getString or
 * putString, since both use preferences.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, kept in its SharedPreferences so that it outlives a restart.
 */
public final class Storage {
    public final int mode;
    public SharedPreferences preferences;

    public Storage(int mode) {
        this.mode = mode;
    }

    public void open(Context context) {
        preferences = context.getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or null when the key was never written.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background and returns at once; a getString that follows
        // already sees the new value.
        preferences.edit().putString(key, value).apply();
    }
}
