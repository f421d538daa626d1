package state;

import loading.LoadMoreState;

/**
 * The loading-more state a list starts with (idle).
 */
public class DefaultLoadMoreState extends LoadMoreState {
}
