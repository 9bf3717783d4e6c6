package app.transport;

public class TransportStats extends TrackStatsBase {

    public LongStat bytesSent;
    public LongStat packetsSent;
    public LongStat packetsLost;
    public LongStat bytesReceived;

    public TransportStats() {
        bytesSent = new LongStat();
        packetsSent = new LongStat();
        packetsLost = new LongStat();
        bytesReceived = new LongStat();
    }

    /**
     * Each stat is the difference between two reports. With no older report the older value is
     * taken as 0, so the stat equals the current value.
     */
    public TransportStats(TimingRecord report, TimingRecord older) {
        boolean emptyPrev = older == null;

        bytesSent = TrackStatsBase.delta(report.updatedTicks, emptyPrev ? 0 : older.updatedTicks);
        packetsSent = TrackStatsBase.delta(report.endTicks, emptyPrev ? 0 : older.endTicks);
        packetsLost = TrackStatsBase.delta(report.createdTicks, emptyPrev ? 0 : older.createdTicks);
        bytesReceived = TrackStatsBase.delta(report.startTicks, emptyPrev ? 0 : older.startTicks);
    }
}
