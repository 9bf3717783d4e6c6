package app.transport;

/**
 * Time constants. Ticks are 100 ns long, as in ElapsedTimer.
 */
public final class TimeUnits {
    private TimeUnits() {
    }

    public static final int MS_PER_SECOND = 1000;

    public static final long ticksPerSecond = 10000000L;

    /** The unit timings are reported in unless another is asked for: milliseconds. */
    public static final int DEFAULT = 0;

    /** A certificate with less validity left than this (one day, in ticks) is renewed. */
    public static final long renewWindow = 24L * 60 * 60 * ticksPerSecond;
}
