package app.transport;

/**
 * Sender report packet
 */
public class SenderReportPacket extends RtcpPacket {
    /**
     * Sender report packet constructor
     */
    public SenderReportPacket() {
        // RTCP sender report: packet type 200 with a fixed 28-byte body for the sender info.
        super(200, 28, Frame.allocate(28));
    }

    /**
     * Gets NTP timestamp
     *
     * @return NTP timestamp
     */
    public long getNtpTimestamp() {
        // The NTP timestamp takes 8 bytes from offset 8, so the RTP timestamp begins at 16.
        return this.frame.readUnsignedLong(8);
    }

    /**
     * Gets RTP timestamp
     *
     * @return RTP timestamp
     */
    public long getRtpTimestamp() {
        return this.frame.readUInt32(16);
    }

    /**
     * Sender report packet constructor
     *
     * @param ssrc         SSRC
     * @param ntpTimestamp NTP timestamp
     * @param rtpTimestamp RTP timestamp
     * @param packetCount  Packet count
     * @param octetCount   Octet count
     */
    public SenderReportPacket(long ssrc, long ntpTimestamp, long rtpTimestamp, long packetCount, long octetCount) {
        super(200, 28, Frame.allocate(28));
        // Layout after the 4-byte header: SSRC at 4, NTP 8–15, RTP 16, packet count 20, octet
        // count 24, ending at 28.
        this.frame.writeUInt32(ssrc, 4);
        this.frame.writeLongAt(ntpTimestamp, 8);
        this.frame.writeUInt32(rtpTimestamp, 16);
        this.frame.writeUInt32(packetCount, 20);
        this.frame.writeUInt32(octetCount, 24);
    }

    /**
     * Sender report packet constructor
     *
     * @param buffer Frame
     */
    public SenderReportPacket(Frame buffer) {
        super(200, 28, buffer);
    }

        /**
         * Sender report packet constructor
         *
         * @param reportBlocks Report block array
         */
        public SenderReportPacket(ReportBlock[] reportBlocks)
        {
                super(200, reportBlocks, 28);
        }
}
