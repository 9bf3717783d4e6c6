package app.transport;

/**
 * The Unix epoch (1970-01-01) in 100-ns ticks since 0001-01-01.
 */
public final class Epoch {
    private Epoch() {
    }

    public static final long unixEpochTicks = 621355968000000000L;
}
