package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that wraps another InputStream and ensures the wrapped stream does not
 * return fewer bytes than expected.
 */
public final class LengthVerifyingInputStream extends FilterInputStream {
	public final long expectedLength;
	public int totalRead;
	
	/**
	 * Constructor to wrap an {@link InputStream} and make sure it returns a given amount of bytes.
	 *
	 * @param in             The {@link InputStream} to verify.
	 * @param expectedLength The number of bytes expected to be read from the stream. If this
	 *                       amount of bytes is not returned, an {@link IOException} will be thrown to
	 *                       make sure the issue is noted.
	 */
	public LengthVerifyingInputStream(InputStream in, long expectedLength) {
		super(in);
		this.expectedLength = expectedLength;
	}
	
	/**
	 * Counts bytes read; only end of stream (-1) before expectedLength is reached throws.
	 */
	public final void onBytesRead(int readResult) throws IOException {
		if (readResult >= 0)
			totalRead += readResult;
		else if (expectedLength - totalRead > 0)
			throw new IOException("Failed to read all expected data"
					+ ", expected: " + expectedLength
					+ ", but read: " + totalRead);
	}
	
	@Override
	public synchronized int available() throws IOException {
		// Reports at least the bytes still expected, even if the wrapped stream reports fewer.
		return (int) Math.max(expectedLength - totalRead, super.available());
	}
	
	@Override
	public synchronized int read() throws IOException {
		int value = super.read();
		// value is the byte itself: count one byte, or pass end of stream on.
		onBytesRead(value >= 0 ? 1 : -1);
		return value;
	}
	
	@Override
	public int read(byte[] buffer) throws IOException {
		// Routed through the three-argument read so every byte is counted once.
		return read(buffer, 0, buffer.length);
	}
	
	@Override
	public synchronized int read(byte[] buffer, int offset, int length)
			throws IOException {
		int value = super.read(buffer, offset, length);
		onBytesRead(value);
		return value;
	}
}
