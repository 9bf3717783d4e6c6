/*
 * Statistics record built in one of two ways. Either every counter is freshly created, or each
 * counter comes from Attributes.longDiff or intDiff applied to a value from the first
 * EveryoneItemView and the matching value from the second.
 */
package app.transport;

public class StatsRecord extends Attributes {
    public LongStat sent;
    public LongStat received;
    public LongStat lost;
    public LongStat duplicated;
    public LongStat retransmitted;
    public LongStat dropped;
    public IntStat rtt;
    public LongStat jitter;
    public LongStat bytes;
    public LongStat packets;
    public LongStat pending;
    public IntStat window;

    // The candidate pair report's counters as they are read back from JSON (StatsFieldSetter).
    public LongStat bytesSent = new LongStat();
    public LongStat bytesReceived = new LongStat();
    public LongStat requestsSent = new LongStat();
    public LongStat requestsReceived = new LongStat();
    public LongStat responsesSent = new LongStat();
    public LongStat responsesReceived = new LongStat();
    public LongStat consentRequestsSent = new LongStat();
    public LongStat consentRequestsReceived = new LongStat();
    public LongStat consentResponsesSent = new LongStat();
    public LongStat consentResponsesReceived = new LongStat();
    public DoubleStat totalRoundTripTime = new DoubleStat();
    public DoubleStat currentRoundTripTime = new DoubleStat();

    /**
     * Creates all twelve counters of the first group; the candidate pair counters are already set
     * by their initializers.
     */
    public StatsRecord() {
        this.sent = new LongStat();
        this.received = new LongStat();
        this.lost = new LongStat();
        this.duplicated = new LongStat();
        this.retransmitted = new LongStat();
        this.dropped = new LongStat();
        this.rtt = new IntStat();
        this.jitter = new LongStat();
        this.bytes = new LongStat();
        this.packets = new LongStat();
        this.pending = new LongStat();
        this.window = new IntStat();
    }

    /**
     * sr1 must be non-null because its fields are read directly. A null sr2 passes 0 as the second
     * value for every counter, and the candidate pair counters keep their initializer values here
     * too.
     */
    public StatsRecord(EveryoneItemView sr1, EveryoneItemView sr2) {
        boolean missingSr2 = sr2 == null;
        this.received = Attributes.longDiff(sr1.received, missingSr2 ? 0 : sr2.received);
        this.sent = Attributes.longDiff(sr1.sent, missingSr2 ? 0 : sr2.sent);
        this.bytes = Attributes.longDiff(sr1.bytes, missingSr2 ? 0 : sr2.bytes);
        // For jitter, pending, duplicated, lost, dropped and retransmitted, both arguments are 0
        // whatever sr2 is, since each ternary yields 0 either way.
        this.jitter = Attributes.longDiff(0, !missingSr2 ? 0 : 0);
        this.pending = Attributes.longDiff(0, !missingSr2 ? 0 : 0);
        this.packets = Attributes.longDiff(sr1.packets, missingSr2 ? 0 : sr2.packets);
        this.duplicated = Attributes.longDiff(0, !missingSr2 ? 0 : 0);
        this.lost = Attributes.longDiff(0, !missingSr2 ? 0 : 0);
        this.dropped = Attributes.longDiff(0, !missingSr2 ? 0 : 0);
        this.retransmitted = Attributes.longDiff(0, !missingSr2 ? 0 : 0);
        // window and rtt are IntStat, so they use intDiff instead of longDiff.
        this.window = Attributes.intDiff(sr1.window, missingSr2 ? 0 : sr2.window);
        this.rtt = Attributes.intDiff(sr1.rtt, missingSr2 ? 0 : sr2.rtt);
    }
}
