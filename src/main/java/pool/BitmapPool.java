package pool;

/**
 * The pool decoded bitmaps belong to; the decoders and resources here only hand it on.
 */
public final class BitmapPool {
}
