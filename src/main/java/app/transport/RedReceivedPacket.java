package app.transport;

/**
 * A block read from a RED packet: the primary media packet or a redundant FEC packet, with the
 * RTP sequence number of the RED packet it came in and, for FEC, its protected stream's SSRC.
 * (Not app.transport.ReceivedPacket, which is a timestamped list of tracks.)
 */
public class RedReceivedPacket extends FecFrame {
    public boolean isFec;
    public long ssrc;
}
