package app.transport;

/**
 * An SCTP chunk of a type this stack does not handle, kept whole (header included, padded).
 */
public class UnknownChunk extends Chunk {
    public byte[] bytes;

    public UnknownChunk(byte[] bytes) {
        type = bytes[0] & 0xFF;
        this.bytes = bytes;
    }

    @Override
    public byte[] serialize() {
        return bytes;
    }
}
