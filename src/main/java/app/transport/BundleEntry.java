package app.transport;

/**
 * Two values kept together: a stream waiting to be switched to RTCP multiplexing and its index.
 */
public class BundleEntry {
    public final Object first;

    public final Object second;

    public BundleEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
