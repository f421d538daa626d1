/*
 * Holds a single mutable int; every new instance starts at mode 1.
 */
package loading;

/**
 * Loading-more state of a list: mode 1 idle, 2 more to load by tapping, 3 loading, 4 all loaded.
 */
public class LoadMoreState {
    public int mode = 1;
}
