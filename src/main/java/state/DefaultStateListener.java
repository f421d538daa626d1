package state;

import loading.ClickAction;

/**
 * The loading-more state a list starts with (idle).
 */
public class DefaultStateListener extends ClickAction {
}
