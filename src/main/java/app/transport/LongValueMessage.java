package app.transport;

/**
 * A message carrying a single long value.
 * 
 */
public class LongValueMessage extends NackEntry {

    /**
     * Creates a new instance.
     * 
     * @param timestamp
     *            The value.
     */
    public LongValueMessage(long timestamp) {
        causeCode = 9;

        this.timestamp = timestamp;
    }

    /**
     * The value.
     */
    public long timestamp;

    /**
     * Returns the binary representation of this instance (for serialization).
     * 
     * @return Binary data.
     */
    @Override
    public byte[] toBytes() {
        ByteBuilder buffer = new ByteBuilder();
        buffer.appendBytes(ByteCodec.encodeInt(this.causeCode, false));
        // 8 is the size in bytes of the long written next. The message is the cause code, this
        // length, then the value, in that order.
        buffer.appendBytes(ByteCodec.encodeInt(8, false));
        buffer.appendBytes(ByteCodec.encodeLong(this.timestamp, false));
        return buffer.toByteArray();
    }
}
