package support;

/**
 * Type of PagerSnapHelper's snapListener field, which nothing sets or calls.
 */
public final class SnapListener {
}
