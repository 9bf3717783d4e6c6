/*
 * Holds one SCTP DATA chunk's flags, TSN, stream fields and user data, and turns them into wire
 * bytes with serialize; compareTsn orders TSNs even across 32-bit wraparound.
 */
package app.transport;

/**
 * The SCTP DATA chunk (type 0): one piece of a user message and where it belongs.
 */
public class DataChunk extends Chunk {
    /**
     * End and begin mark a message's last and first piece, so an unfragmented message has both
     * set.
     */
    public boolean end;
    public boolean begin;
    public boolean unordered;
    public boolean immediate;
    public long tsn;
    public int streamId;
    public int streamSequenceNumber;
    public long payloadProtocolId;
    public byte[] userData;

    public DataChunk(boolean end, boolean begin, boolean unordered, long tsn, int streamId, int streamSequenceNumber, long payloadProtocolId, byte[] userData, boolean immediate) {
        type = 0;
        this.end = end;
        this.begin = begin;
        this.unordered = unordered;
        this.tsn = tsn;
        this.streamId = streamId;
        this.streamSequenceNumber = streamSequenceNumber;
        this.payloadProtocolId = payloadProtocolId;
        this.userData = userData;
        this.immediate = immediate;
    }

    /**
     * Compares two TSNs in serial number arithmetic (RFC 1982, 32 bits): 0 when equal, 1 when
     * first comes after second, 2 when it comes before.
     */
    public static int compareTsn(long first, long second) {
        if (first == second) {
            return 0;
        }
        // Masking keeps the difference in 32 bits: for first 1 and second 0xFFFFFFFF it is 2,
        // below half the range, so 1 counts as after.
        long difference = (first - second) & 0xFFFFFFFFL;
        return difference < 0x80000000L ? 1 : 2;
    }

    @Override
    public byte[] serialize() {
        // Bit values match the SCTP flag byte: end 1, begin 2, unordered 4, immediate 8.
        int flags = (end ? 1 : 0) | (begin ? 2 : 0) | (unordered ? 4 : 0) | (immediate ? 8 : 0);
        ByteBuilder bb = new ByteBuilder();
        bb.append((byte) type);
        bb.append((byte) flags);
        // The length covers the header, the fixed fields and the user data, not the padding
        // appended below.
        bb.append(ByteCodec.toUint16(16 + userData.length, false));
        bb.append(ByteCodec.encodeLong(tsn, false));
        bb.append(ByteCodec.toUint16(streamId, false));
        bb.append(ByteCodec.toUint16(streamSequenceNumber, false));
        bb.append(ByteCodec.encodeLong(payloadProtocolId, false));
        bb.append(userData);
        bb.append(new byte[ByteLengths.getPadding(bb.size)]);
        return bb.toByteArray();
    }
}
