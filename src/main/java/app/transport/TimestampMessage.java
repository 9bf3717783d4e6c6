/*
 * Chunk of type 7 carrying a timestamp, serialized as type, zero flags, a 16-bit length and a
 * 32-bit timestamp.
 */
package app.transport;

public class TimestampMessage extends Chunk {

    public long timestamp;

    public TimestampMessage(long value) {
        type = 7;
        timestamp = value;
        complete = false;
        forwardEnabled = false;
    }

    @Override
    public byte[] serialize() {
        ByteBuilder writer = new ByteBuilder();
        writer.writeByte((byte)type);

        byte flags = 0;
        writer.writeByte(flags);
        // Length 8 is the whole chunk: 1 type byte, 1 flags byte, 2 length bytes and 4 timestamp
        // bytes.
        writer.writeBytes(ByteCodec.toUInt16Bytes(8, false));
        writer.writeBytes(ByteCodec.toUInt32Bytes(timestamp, false));

        return writer.toArray();
    }
}
