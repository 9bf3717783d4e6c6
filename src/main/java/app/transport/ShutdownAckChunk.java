package app.transport;

/**
 * The SCTP SHUTDOWN ACK chunk (type 8): a header with no value.
 */
public class ShutdownAckChunk extends Chunk {
    public ShutdownAckChunk() {
        type = 8;
    }

    @Override
    public byte[] serialize() {
        ByteBuilder bb = new ByteBuilder();
        bb.append((byte) type);
        bb.append((byte) 0);
        bb.append(ByteCodec.toUint16(4, false));
        return bb.toByteArray();
    }
}
