/*
 * Pairs a dismissed flag and a pending list with a weakly held listener set, exposed through a
 * view predicate.
 */
package network;

import app.accessibility.ViewPredicate;

import android.view.View;

import util.CollectionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

public final class DismissGuard implements ViewPredicate {
    public boolean dismissed;
    /**
     * Weak keys let a listener leave the set once nothing else references it.
     */
    public final Object listeners = Collections.newSetFromMap(
            new WeakHashMap<>());
    public final Object pending = new ArrayList();

    @Override
	public final boolean matchesView(View view) {
		// Copies the listener set, then always throws.
		CollectionHelper.snapshot(listeners);
		throw null;
    }
}
