package app.io;

import android.graphics.Bitmap;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Set;

/**
 * Utility class used to perform common operations.
 */
public abstract class MiscUtils {
	
	public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
	/**
	 * Holds exactly 64 characters, so toHexString accepts at most 32 bytes.
	 */
	public static final char[] hexBuffer = new char[0x40];
	
	/**
	 * Throws an {@link IllegalArgumentException} if called on a background thread.
	 */
	public static void checkMainThread() {
		// A thread without a Looper gets null here and also fails the check.
		if (Looper.myLooper() != Looper.getMainLooper())
			throw new IllegalArgumentException
					("You must call this method on the main thread");
	}
	
	/**
	 * Returns in memory size of the bitmap in bytes.
	 */
	public static int getBitmapByteCount(int width, int height, Bitmap.Config config) {
		// A null config is sized as ARGB_8888, four bytes per pixel.
		if (config == null) config = Bitmap.Config.ARGB_8888;
		
		int size;
		switch (config) {
			case RGB_565:
			case ARGB_4444:
				size = 2;
				break;
			
			case ALPHA_8:
				size = 1;
				break;
			
			default:
				size = 4;
				break;
		}
		
		// For example, 100 by 50 in RGB_565 gives 100 * 50 * 2 = 10,000 bytes.
		return width * height * size;
	}
	
	/**
	 * Returns in memory size of the bitmap in bytes.
	 * <p>
	 * Uses {@link Bitmap#getAllocationByteCount()}, falling back to the row bytes
	 * times the height of the {@link Bitmap}.
	 */
	public static int getBitmapAllocationByteCount(
			Bitmap bitmap) {
		try {
			return bitmap.getAllocationByteCount();
		} catch (NullPointerException ignored) {
			// Row bytes include any row padding, so this can exceed width times pixel size.
			return bitmap.getHeight() * bitmap.getRowBytes();
		}
	}
	
	/**
	 * Copies the result from a {@link Set} passed in into a new {@link ArrayList}.
	 */
	public static ArrayList toArrayList(Set set) {
		// The list keeps the set's iteration order.
		ArrayList result = new ArrayList(set.size());
		for (Object o : set)
			result.add(o);
		return result;
	}
	
	/**
	 * @param width A length that is &gt; 0 or {@link Integer#MIN_VALUE}
	 * @param height Same as width.
	 */
	public static boolean hasValidDimensions(int width, int height) {
		// Integer.MIN_VALUE is accepted as a marker value; zero and other negatives are rejected.
		return (width > 0 || width == Integer.MIN_VALUE)
				&& (height > 0 || height == Integer.MIN_VALUE);
	}
	
	/**
	 * Convert the array of bytes to the hex string.
	 *
	 * @param bytes a non-null array of bytes
	 * @return a hex string
	 */
	public static String toHexString(byte[] bytes) {
		// The shared buffer makes concurrent callers take turns.
		synchronized (hexBuffer) {
			for (int i = 0; i < bytes.length; i++) {
				int v = bytes[i] & 0xFF;
				// High nibble first, so byte 0x3C becomes "3c".
				hexBuffer[i * 2] = HEX_CHARS[v >>> 4];
				hexBuffer[i * 2 + 1] = HEX_CHARS[v & 0xf];
			}
			return new String(hexBuffer, 0, bytes.length * 2);
		}
	}
}
