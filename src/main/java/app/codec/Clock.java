package app.codec;

/**
 * Wall-clock time for values that must differ between recordings.
 */
public class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
