/*
 * Wraps another InputStream and turns IOExceptions from read and skip into end-of-stream results.
 * Reads return -1 and skip returns 0, and the exception is kept in ioException. available, close,
 * mark, markSupported and reset pass straight through and can still throw. The wrapped stream is
 * set through the public field, and a static pool queue is created when the class loads.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class SafeInputStream extends InputStream {
	public static final ArrayDeque<SafeInputStream> pool;
	
	static {
		// loads MiscUtils before creating the queue
		char[] hexChars = MiscUtils.HEX_CHARS;
		pool = new ArrayDeque<>(0);
	}
	
	public InputStream wrapped;
	/**
	 * Any of exception thrown in the wrapped stream will be held to be the actual result.
	 */
	public IOException ioException;
	
	@Override
	public int available() throws IOException {
		return wrapped.available();
	}
	
	@Override
	public void close() throws IOException {
		wrapped.close();
	}
	
	public void mark(int max) {
		wrapped.mark(max);
	}
	
	public boolean markSupported() {
		return wrapped.markSupported();
	}
	
	@Override
	public int read() {
		try {
			return wrapped.read();
		} catch (IOException e) {
			// Only the latest exception is kept; a later failure overwrites an earlier one.
			ioException = e;
			return -1;
		}
	}
	
	@Override
	public synchronized void reset() throws IOException {
		wrapped.reset();
	}
	
	@Override
	public long skip(long step) {
		try {
			return wrapped.skip(step);
		} catch (IOException e) {
			ioException = e;
			return 0L;
		}
	}
	
	@Override
	public int read(byte[] buffer) {
		try {
			return wrapped.read(buffer);
		} catch (IOException e) {
			ioException = e;
			return -1;
		}
	}
	
	@Override
	public int read(byte[] buffer, int offset, int length) {
		try {
			return wrapped.read(buffer, offset, length);
		} catch (IOException e) {
			ioException = e;
			return -1;
		}
	}
}
