/*
 * Adapts an AndroidX AccessibilityNodeProviderCompat to the platform AccessibilityNodeProvider.
 * Node creation and actions go to the delegate, and compat node results are unwrapped into
 * platform AccessibilityNodeInfo objects. The delegate is fixed at construction and is used by the
 * subclasses that add focus lookup and extra-data handling.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;

/**
 * Exposes a AccessibilityNodeProviderCompat's virtual view tree to accessibility services by forwarding each call to it.
 */
public abstract class DelegatingNodeProvider extends AccessibilityNodeProvider {
	public final AccessibilityNodeProviderCompat delegate;
	
	public DelegatingNodeProvider(AccessibilityNodeProviderCompat delegate) {
		this.delegate = delegate;
	}

	@Override
	public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
		AccessibilityNodeInfoCompat info = delegate.createAccessibilityNodeInfo(virtualViewId);
		// unwrap() needs an instance, so a null result from the delegate is passed through as
		// null.
		return info == null ? null : info.unwrap();
	}

	/**
	 * @return null always
	 */
	@Override
	public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
		delegate.getClass();
		return null;
	}

	@Override
	public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
		return delegate.performAction(virtualViewId, action, arguments);
	}
}
