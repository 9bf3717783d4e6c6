package app.transport;

/**
 * One reading of an ICE candidate pair's statistics, from which CandidatePairStats and its
 * StatsRecord report what changed since the previous reading.
 */
public class EveryoneItemView {
    public String id;
    public String localCandidateId;
    public String remoteCandidateId;
    public CandidateState state;
    public long priority;
    public boolean nominated;
    public long received;
    public long sent;
    public long bytes;
    public long packets;
    public int window;
    public int rtt;
}
