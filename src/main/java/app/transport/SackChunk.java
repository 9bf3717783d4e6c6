package app.transport;

/**
 * The SCTP SACK chunk (type 3): the cumulative TSN acknowledged, the receiver window, the gap
 * blocks received beyond it and the TSNs received twice.
 */
public class SackChunk extends Chunk {
    public long tsn;
    public long receiverWindow;
    public Interval[] gapBlocks;
    public long[] duplicateTsns;

    public SackChunk(long tsn, long receiverWindow, Interval[] gapBlocks, long[] duplicateTsns) {
        type = 3;
        this.tsn = tsn;
        this.receiverWindow = receiverWindow;
        this.gapBlocks = gapBlocks == null ? new Interval[0] : gapBlocks;
        this.duplicateTsns = duplicateTsns == null ? new long[0] : duplicateTsns;
    }

    @Override
    public byte[] serialize() {
        ByteBuilder bb = new ByteBuilder();
        bb.append((byte) type);
        bb.append((byte) 0);
        bb.append(ByteCodec.toUint16(16 + 4 * gapBlocks.length + 4 * duplicateTsns.length, false));
        bb.append(ByteCodec.encodeLong(tsn, false));
        bb.append(ByteCodec.encodeLong(receiverWindow, false));
        bb.append(ByteCodec.toUint16(gapBlocks.length, false));
        bb.append(ByteCodec.toUint16(duplicateTsns.length, false));
        // Gap block bounds are sent as offsets from the cumulative TSN, modulo 2^32.
        for (Interval gap : gapBlocks) {
            bb.append(ByteCodec.toUint16((int) ((gap.start - tsn) & 0xFFFFFFFFL), false));
            bb.append(ByteCodec.toUint16((int) ((gap.end - tsn) & 0xFFFFFFFFL), false));
        }
        for (long duplicate : duplicateTsns) {
            bb.append(ByteCodec.encodeLong(duplicate, false));
        }
        return bb.toByteArray();
    }
}
