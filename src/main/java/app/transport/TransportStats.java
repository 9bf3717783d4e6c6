package app.transport;

public class TransportStats extends Attributes {

    public LongStat bytesSent;
    public LongStat packetsSent;
    public LongStat packetsLost;
    public LongStat bytesReceived;
    public LongStat messagesSent = new LongStat();
    public LongStat messagesReceived = new LongStat();

    public TransportStats() {
        bytesSent = new LongStat();
        packetsSent = new LongStat();
        packetsLost = new LongStat();
        bytesReceived = new LongStat();
    }

    /**
     * Each stat is the report's value where it differs from the older report's, and unset where
     * they match (Attributes' diff helpers). With no older report the older value is taken as 0.
     */
    public TransportStats(TimingRecord report, TimingRecord older) {
        boolean emptyPrev = older == null;

        bytesSent = Attributes.longDiff(report.updatedTicks, emptyPrev ? 0 : older.updatedTicks);
        packetsSent = Attributes.longDiff(report.endTicks, emptyPrev ? 0 : older.endTicks);
        packetsLost = Attributes.longDiff(report.createdTicks, emptyPrev ? 0 : older.createdTicks);
        bytesReceived = Attributes.longDiff(report.startTicks, emptyPrev ? 0 : older.startTicks);
    }
}
