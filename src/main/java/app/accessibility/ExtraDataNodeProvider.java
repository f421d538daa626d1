package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import common.NodeHost;

/**
 * Adds no extra data to nodes; the override only null-checks the delegate.
 */
public final class ExtraDataNodeProvider extends FocusNodeProvider {
	public ExtraDataNodeProvider(NodeHost delegate) {
		super(delegate);
	}

	@Override
	public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info,
	                                                   String extraDataKey, Bundle arguments) {
		delegate.getClass();
	}
}
