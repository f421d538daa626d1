/*
 * Keeps an application Context in a static field shared across the process.
 */
package pager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class ContextHolder {
    public static Context appContext;

    static {
        new Handler(Looper.getMainLooper());
    }
}
