package app.transport;

/**
 * The offset between two clocks, in ticks.
 */
public class ClockOffset {
    public long offset;

    public ClockOffset(long offset) {
        this.offset = offset;
    }
}
