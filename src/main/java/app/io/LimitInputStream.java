/*
 * Caps how many bytes can be read or skipped after mark(). markLimit holds the remaining
 * allowance, and Integer.MIN_VALUE means there is no cap. Each read and skip first clamps its
 * request with clampToLimit, then subtracts what was actually consumed. reset() lifts the cap
 * again.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitInputStream extends FilterInputStream {
	public int markLimit = Integer.MIN_VALUE;
	
	/**
	 * @param in the wrapped stream
	 */
	public LimitInputStream(SafeInputStream in) {
		super(in);
	}
	
	public final long clampToLimit(long count) {
		// An exhausted allowance reports end of stream (-1) instead of reading from the wrapped
		// stream.
		if (markLimit == 0)
			return -1;
		else if (markLimit != Integer.MIN_VALUE && count > markLimit)
			return markLimit;
		else
			return count;
	}
	
	public final void consumeLimit(long count) {
		if (markLimit != Integer.MIN_VALUE && count != -1)
			markLimit -= count;
	}
	
	@Override
	public int available() throws IOException {
		return markLimit == Integer.MIN_VALUE ? super.available() :
				Math.min(markLimit, super.available());
	}
	
	@Override
	public void mark(int readLimit) {
		super.mark(readLimit);
		markLimit = readLimit;
	}
	
	@Override
	public int read() throws IOException {
		if (clampToLimit(1) == -1)
			return -1;
		else {
			final int value = super.read();
			consumeLimit(1);
			return value;
		}
	}
	
	@Override
	public void reset() throws IOException {
		super.reset();
		markLimit = Integer.MIN_VALUE;
	}
	
	@Override
	public long skip(long step) throws IOException {
		step = clampToLimit(step);
		if (step == -1)
			return -1;
		else {
			final long value = super.skip(step);
			consumeLimit(value);
			return value;
		}
	}
	
	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		// Example: with markLimit 10 and length 64, at most 10 bytes are requested. A read result
		// of -1 is not subtracted by consumeLimit.
		int l = (int) clampToLimit(length);
		if (l == -1)
			return -1;
		else {
			final int value = super.read(buffer, offset, l);
			consumeLimit(value);
			return value;
		}
	}
}
