package app.transport;

/**
 * One Generic NACK entry of an RTCP transport feedback message (RFC 4585, 6.2.1): the packet id
 * (PID, the RTP sequence number of a lost packet) and a bitmask of the 16 packets after it that
 * are lost too (BLP, bit i - 1 for packet PID + i).
 */
public class NackEntry2 {
    /** The 4 bytes of the entry: PID, then BLP. */
    public Frame buffer = Frame.allocate(4);

    public int getPacketId() {
        return buffer.readShort(0) & 0xFFFF;
    }

    public int getLostMask() {
        return buffer.readShort(2) & 0xFFFF;
    }

    /** Marks packet PID + slot (1 to 16) lost or received. */
    public void markSlot(int slot, boolean lost) {
        int mask = getLostMask();
        int bit = 1 << (slot - 1);
        buffer.writeShort(lost ? mask | bit : mask & ~bit, 2);
    }

    /** Sets the PID, the sequence number of the first lost packet. */
    public void setBaseSeq(int seq) {
        buffer.writeShort(seq, 0);
    }
}
