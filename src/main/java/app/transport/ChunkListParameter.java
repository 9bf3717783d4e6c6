package app.transport;

/**
 * SCTP parameter 32771, Chunk List: the chunk types that must be authenticated.
 */
public class ChunkListParameter extends SctpParameter {
    public byte[] chunkTypes;

    public ChunkListParameter(byte[] chunkTypes) {
        super.length = 32771;
        this.chunkTypes = chunkTypes;
    }

    @Override
    public byte[] encode() {
        ByteBuilder byteBuilder = new ByteBuilder();
        byteBuilder.append(ByteCodec.encodeInt(super.length, false));
        byteBuilder.append(ByteCodec.encodeInt(this.chunkTypes.length + 4, false));
        byteBuilder.append(this.chunkTypes);
        byteBuilder.append(new byte[ByteLengths.getPadding(byteBuilder.size)]);
        return byteBuilder.toByteArray();
    }
}
