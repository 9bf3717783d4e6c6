package app.transport;

/**
 * Holds a receiver's time source for its packet store.
 */
public class PacketBuffer {
    public final TimeSource timeSource;

    public PacketBuffer(TimeSource timeSource) {
        this.timeSource = timeSource;
    }
}
