package app.transport;

/**
 * A packet of the forward error correction context (a media packet protected by FEC, a packet
 * recovered from FEC, or an FEC packet), ordered by its RTP sequence number.
 */
public abstract class FecFrame {
    public int sequenceNumber;

    public PacketData packet;

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
