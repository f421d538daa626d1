/*
 * Unit tests for the app.io stream helpers: LengthVerifyingInputStream counting bytes against an
 * expected length, LimitInputStream capping reads at the mark budget, SafeInputStream turning
 * IOExceptions into end-of-stream results while keeping the exception, and MiscUtils.toHexString.
 * Nothing here needs the Android runtime, so it runs under plain JUnit.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class StreamsTest {
    /**
     * Holds bytes 0 to n-1 in order, so a buffer's contents show which positions were read.
     */
    private static ByteArrayInputStream bytes(int n) {
        byte[] data = new byte[n];
        for (int i = 0; i < n; i++) data[i] = (byte) i;
        return new ByteArrayInputStream(data);
    }

    @Test
    public void lengthVerifyingStreamCountsAndThrowsWhenShort() throws IOException {
        LengthVerifyingInputStream full = new LengthVerifyingInputStream(bytes(4), 4);
        assertEquals(3, full.read(new byte[3]));
        assertEquals(3, full.read());
        assertEquals(4, full.totalRead);
        assertEquals(-1, full.read()); // everything expected came
        LengthVerifyingInputStream shortStream = new LengthVerifyingInputStream(bytes(2), 5);
        // available() reports the expected length of 5, not the 2 bytes the source holds.
        assertEquals(5, shortStream.available());
        // This read drains the 2 real bytes; the next read then throws because fewer than 5
        // arrived.
        shortStream.read(new byte[8]);
        try {
            shortStream.read();
            fail();
        } catch (IOException expected) {
            assertEquals("Failed to read all expected data, expected: 5, but read: 2", expected.getMessage());
        }
    }

    @Test
    public void limitStreamStopsAtMarkBudgetUntilReset() throws IOException {
        SafeInputStream safe = new SafeInputStream();
        safe.wrapped = bytes(10);
        LimitInputStream in = new LimitInputStream(safe);
        // mark(3) allows 3 bytes: 2 are read, skip(5) gets only the 1 left, and further reads give
        // -1. reset() rewinds and lifts the limit, so all 8 bytes from position 0 follow.
        in.mark(3);
        byte[] buf = new byte[8];
        assertEquals(2, in.read(buf, 0, 2));
        assertEquals(1, in.skip(5));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buf, 0, 8));
        in.reset();
        assertEquals(8, in.read(buf, 0, 8));
        assertArrayEquals(new byte[]{0, 1, 2, 3, 4, 5, 6, 7}, buf);
    }

    @Test
    public void safeStreamSwallowsFailures() {
        IOException failure = new IOException("gone");
        SafeInputStream safe = new SafeInputStream();
        safe.wrapped = new InputStream() {
            @Override public int read() throws IOException { throw failure; }
            // Both read and skip fail, covering all three swallowing paths: single and array reads
            // give -1, skip gives 0, and the very exception object is kept.
            @Override public long skip(long n) throws IOException { throw failure; }
        };
        assertNull(safe.ioException);
        assertEquals(-1, safe.read());
        assertEquals(-1, safe.read(new byte[4], 0, 4));
        assertEquals(0, safe.skip(3));
        assertSame(failure, safe.ioException);
    }

    @Test
    public void toHexStringGivesOnlyThisArraysDigits() {
        // Each byte becomes two lowercase digits, with 0xf0 taken as unsigned.
        assertEquals("3cf0", MiscUtils.toHexString(new byte[]{0x3c, (byte) 0xf0}));
        assertEquals("", MiscUtils.toHexString(new byte[0]));
    }
}
