package app.transport;

/**
 * The wall clock in milliseconds since the Unix epoch.
 */
public final class Clock {
    private Clock() {
    }

    public static long millis() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return millis();
    }
}
