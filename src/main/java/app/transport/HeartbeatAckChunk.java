package app.transport;

/**
 * The SCTP HEARTBEAT ACK chunk (type 5): it returns the heartbeat information it answers.
 */
public class HeartbeatAckChunk extends Chunk {
    public HeartbeatInfoParameter info;

    public HeartbeatAckChunk(HeartbeatInfoParameter info) {
        type = 5;
        this.info = info;
    }

    @Override
    public byte[] serialize() {
        byte[] parameter = info.encode();
        ByteBuilder bb = new ByteBuilder();
        bb.append((byte) type);
        bb.append((byte) 0);
        bb.append(ByteCodec.toUint16(4 + parameter.length, false));
        bb.append(parameter);
        return bb.toByteArray();
    }
}
