package app.transport;

/**
 * A message received on a data channel: its text, or its binary value.
 */
public class DataChannelEvent {
    public String key;
    public byte[] value;

    public DataChannelEvent(String key, byte[] value) {
        this.key = key;
        this.value = value;
    }
}
