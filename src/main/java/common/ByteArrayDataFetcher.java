package common;

import android.view.View;

/**
 * A dialog's page: finds views under its root view.
 */
public final class ByteArrayDataFetcher {
    public final View view;

    public ByteArrayDataFetcher(View view) {
        this.view = view;
    }

    public View findView(int id) {
        return view.findViewById(id);
    }
}
