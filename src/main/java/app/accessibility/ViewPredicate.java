/*
 * Single-method interface that tests whether a given View matches some condition.
 */
package app.accessibility;

import android.view.View;

public interface ViewPredicate {
	boolean matchesView(View view);
}
