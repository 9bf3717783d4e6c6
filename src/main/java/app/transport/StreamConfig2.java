/*
 * Holds stream buffer limits; the constructor sets both to MINIMUM_BUFFER_SIZE, 1000, and enabled
 * starts false.
 */
package app.transport;

public class StreamConfig2 {
    public int maxReceiveBuffer;
    public int maxSendBuffer;
    public boolean enabled;

    public static final int MINIMUM_BUFFER_SIZE = 1000;

    public StreamConfig2() {
        maxReceiveBuffer = Math.max(MINIMUM_BUFFER_SIZE, 0);
        maxSendBuffer = Math.max(MINIMUM_BUFFER_SIZE, 0);
    }
}
