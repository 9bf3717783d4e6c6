package app.transport;

/**
 * Base of the data channel establishment protocol (DCEP) messages; it holds nothing of its own.
 */
public abstract class DataChannelMessage {
    /** The DCEP message type: 3 for DATA_CHANNEL_OPEN, 2 for DATA_CHANNEL_ACK. */
    public int messageType;
}
