package app.transport;

/**
 * The SCTP FORWARD TSN chunk (type 192, RFC 3758): the new cumulative TSN and, per stream, the
 * stream id and the stream sequence number skipped to.
 */
public class ForwardTsnChunk extends Chunk {
    public static BufferAllocator allocator = DataBufferPool.getInstance(ForwardTsnChunk.class);

    public long newCumulativeTsn;
    public int[][] streamPairs = new int[0][];

    public ForwardTsnChunk(long newCumulativeTsn) {
        type = 192;
        this.newCumulativeTsn = newCumulativeTsn;
    }

    @Override
    public byte[] serialize() {
        ByteBuilder bb = new ByteBuilder();
        bb.append((byte) type);
        bb.append((byte) 0);
        bb.append(ByteCodec.toUint16(8 + 4 * streamPairs.length, false));
        bb.append(ByteCodec.encodeLong(newCumulativeTsn, false));
        for (int[] pair : streamPairs) {
            bb.append(ByteCodec.toUint16(pair[0], false));
            bb.append(ByteCodec.toUint16(pair[1], false));
        }
        return bb.toByteArray();
    }
}
