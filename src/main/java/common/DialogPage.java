/*
 * findView searches only under the root view and returns null when no descendant has the id.
 */
package common;

import android.view.View;

/**
 * A dialog's page: finds views under its root view.
 */
public final class DialogPage {
    public final View view;

    public DialogPage(View view) {
        this.view = view;
    }

    public View findView(int id) {
        return view.findViewById(id);
    }
}
