/*
 * Represents the unrecognized-chunk error cause, code 6, and serializes it as cause code, length,
 * and the wrapped chunk's bytes.
 */
package app.transport;

public class UnrecognizedChunkCause extends NackEntry {
    public ByteLengths chunk;

    public UnrecognizedChunkCause(ByteLengths chunk) {
        this.causeCode = 6;
        this.chunk = chunk;
    }

    @Override
    public byte[] toBytes() {
        // The length counts the 4 header bytes plus the chunk, so a 12-byte chunk gives 16.
        ByteBuilder bb = new ByteBuilder();
        bb.append(ByteCodec.toUint16(this.causeCode, false));

        try {
            byte[] chunkBytes = this.chunk.serialize();
            bb.append(ByteCodec.toUint16(4 + chunkBytes.length, false));
            bb.append(chunkBytes);
        } catch (Exception ex) {
            Log2.log.debug("SCTP: could not process bytes of an unknown chunk");
        }

        return bb.toByteArray();
    }
}
