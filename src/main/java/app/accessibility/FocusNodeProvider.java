/*
 * Adds accessibility focus lookup to the delegating provider: the focus type goes to the compat
 * delegate, and any node found is unwrapped to the platform type, otherwise null is returned.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public class FocusNodeProvider extends DelegatingNodeProvider {
	public FocusNodeProvider(AccessibilityNodeProviderCompat delegate) {
		super(delegate);
	}

	@Override
	public final AccessibilityNodeInfo findFocus(
			final int focusType) {
		AccessibilityNodeInfoCompat info = delegate.findFocus(focusType);
		return info == null ? null : info.unwrap();
	}
}
