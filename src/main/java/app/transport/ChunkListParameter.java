/*
 * Encodes the SCTP Chunk List parameter as its type, then a length, then the chunk-type bytes,
 * then zero padding sized by getPadding.
 */
package app.transport;

/**
 * SCTP parameter 32771, Chunk List: the chunk types that must be authenticated.
 */
public class ChunkListParameter extends SctpParameter {
    public byte[] data;

    public ChunkListParameter(byte[] data) {
        // The inherited length field holds the parameter type, which encode writes first.
        super.length = 32771;
        this.data = data;
    }

    @Override
    public byte[] encode() {
        ByteBuilder byteBuilder = new ByteBuilder();
        byteBuilder.append(ByteCodec.encodeInt(super.length, false));
        // The length is the data length plus 4 and leaves out the padding appended next, so three
        // chunk types give 7.
        byteBuilder.append(ByteCodec.encodeInt(this.data.length + 4, false));
        byteBuilder.append(this.data);
        byteBuilder.append(new byte[ByteLengths.getPadding(byteBuilder.size)]);
        return byteBuilder.toByteArray();
    }
}
