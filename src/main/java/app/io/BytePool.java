/*
 * Recycles 65536-byte scratch arrays. obtain() takes one from a shared queue or allocates a new
 * one, and release() hands it back for reuse. Each queue access is locked on the queue, and new
 * arrays are allocated outside the lock.
 */
package app.io;

import android.util.Log;

import java.util.ArrayDeque;

public final class BytePool {
	private static final int MAX_SIZE = 32;
	private static final int TEMP_BYTES_SIZE = 65536;
	
	public static final BytePool instance = new BytePool();
	
	public final ArrayDeque<byte[]> buffers;
	
	public BytePool() {
		// loads MiscUtils before creating the queue
		char[] hexChars = MiscUtils.HEX_CHARS;
		buffers = new ArrayDeque<>(0);
	}
	
	public final byte[] obtain() {
		byte[] buffer;
		synchronized (buffers) {
			buffer = buffers.poll();
		}
		
		if (buffer == null) {
			buffer = new byte[TEMP_BYTES_SIZE];
			if (Log.isLoggable("ByteArrayPool", Log.DEBUG))
				Log.d("ByteArrayPool", "Created temp bytes");
		}
		
		return buffer;
	}
	
	public final void release(byte[] data) {
		// Arrays of any other length are dropped, so every pooled buffer is TEMP_BYTES_SIZE long.
		if (data.length != TEMP_BYTES_SIZE)
			return;
		
		synchronized (buffers) {
			// At most 32 buffers are kept; anything released beyond that is left for garbage
			// collection.
			if (buffers.size() < MAX_SIZE)
				buffers.offer(data);
		}
	}
}
