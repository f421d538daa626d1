package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import common.NodeHost;

public class FocusNodeProvider extends DelegatingNodeProvider {
	public FocusNodeProvider(NodeHost delegate) {
		super(delegate);
	}

	@Override
	public final AccessibilityNodeInfo findFocus(
			final int focusType) {
		// Returns null when the host reports no node holding focus of this type.
		NodeInfoCompat info = delegate.findFocusNodeInfo(focusType);
		return info == null ? null : info.nodeInfo;
	}
}
