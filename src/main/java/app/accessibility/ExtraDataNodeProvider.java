/*
 * Last provider in the chain: it keeps the delegation and focus lookup it inherits, and its
 * extra-data hook adds nothing to the node info it receives.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class ExtraDataNodeProvider extends FocusNodeProvider {
	public ExtraDataNodeProvider(AccessibilityNodeProviderCompat delegate) {
		super(delegate);
	}

	@Override
	public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info,
	                                                   String extraDataKey, Bundle arguments) {
		delegate.getClass();
	}
}
