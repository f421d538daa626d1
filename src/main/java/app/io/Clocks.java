package app.io;

import android.os.SystemClock;

public abstract class Clocks {
	public static final int MOD_MASK = 0;
	
	/**
	 * 1e-6, e.g. 2,500,000 ns elapsed gives 2.5 ms.
	 */
	public static final double NANOS_TO_MILLIS
			= 1d / Math.pow(10d, 6);
	
	/**
	 * @return milliseconds elapsed since the given {@link SystemClock#elapsedRealtimeNanos()} time
	 */
	public static double elapsedMillis(long nanos) {
		return NANOS_TO_MILLIS * (SystemClock.elapsedRealtimeNanos() - nanos);
	}
}
