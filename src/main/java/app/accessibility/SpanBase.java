/*
 * Empty abstract subclass of ViewUtils that declares no members of its own.
 */
package app.accessibility;

import pager.ViewUtils;

public abstract class SpanBase extends ViewUtils {
}
