/*
 * Mutable holder for a single String; text starts as null.
 */
package pager;

public final class TextHolder {
    public String text;
}
