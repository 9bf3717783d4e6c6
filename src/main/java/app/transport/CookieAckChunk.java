package app.transport;

/**
 * The SCTP COOKIE ACK chunk (type 11): a header with no value.
 */
public class CookieAckChunk extends Chunk {
    public CookieAckChunk() {
        type = 11;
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
