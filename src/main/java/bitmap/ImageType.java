/*
 * UNKNOWN is returned when none of the other signatures matches.
 */
package bitmap;

/**
 * The image formats {@link ImageHeaderParser} tells apart by their first bytes.
 */
public enum ImageType {
    GIF, JPEG, PNG, WEBP, UNKNOWN
}
