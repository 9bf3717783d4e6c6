/*
 * The no-argument constructor leaves every field at a fresh default stat. The other constructor
 * fills each counter by passing the current and previous values to Attributes.intDiff or longDiff.
 * Jitter is handled separately and is not diffed.
 */
package app.transport;

import fm.lanvozo.MediaTrackStats;

/**
 * Per-interval changes between two track stats snapshots, built by the diff helpers in Attributes.
 */
public class TrackStatsDelta extends Attributes {

    public IntStat lostPackets = new IntStat();
    public IntStat discardedPackets = new IntStat();
    public DoubleStat jitter = new DoubleStat();
    public LongStat roundTripTime = new LongStat();
    public LongStat bytesSent = new LongStat();
    public LongStat bytesReceived = new LongStat();
    public LongStat packetsSent = new LongStat();
    public LongStat packetsReceived = new LongStat();
    public LongStat totalDelay = new LongStat();
    public IntStat framesDropped = new IntStat();
    public IntStat nackCount = new IntStat();
    public IntStat pliCount = new IntStat();

    public TrackStatsDelta() {
    }

    public TrackStatsDelta(MediaTrackStats current, MediaTrackStats previous) {
        // A null previous snapshot makes every previous value 0 or 0.0. The current snapshot is
        // dereferenced without a check, so it must not be null.
        boolean flag = previous == null;

        pliCount = Attributes.intDiff(current.pliCount, flag ? 0 : previous.pliCount);
        nackCount = Attributes.intDiff(current.nackCount, flag ? 0 : previous.nackCount);
        // packetsLost is cast to int on both snapshots before being passed to intDiff.
        lostPackets = Attributes.intDiff((int) current.packetsLost, flag ? 0 : (int) previous.packetsLost);
        roundTripTime = Attributes.longDiff(current.roundTripTime, flag ? 0L : previous.roundTripTime);
        bytesSent = Attributes.longDiff(current.bytesSent, flag ? 0L : previous.bytesSent);
        bytesReceived = Attributes.longDiff(current.bytesReceived, flag ? 0L : previous.bytesReceived);
        packetsSent = Attributes.longDiff(current.packetsSent, flag ? 0L : previous.packetsSent);
        discardedPackets = Attributes.intDiff(current.discardedPackets, flag ? 0 : previous.discardedPackets);

        // Jitter holds the current value rather than a difference, and an unchanged value becomes
        // an empty DoubleStat built from null. For example, previous 0.5 and current 0.5 give an
        // empty stat, and current 0.7 gives 0.7, not 0.2. With no previous snapshot, a current
        // jitter of 0.0 also gives an empty stat.
        double currentJitter = current.jitter;
        double previousJitter = flag ? 0.0 : previous.jitter;
        jitter = (currentJitter == previousJitter) ? new DoubleStat(null) : new DoubleStat(currentJitter);

        packetsReceived = Attributes.longDiff(current.packetsReceived, flag ? 0L : previous.packetsReceived);
        totalDelay = Attributes.longDiff(current.totalDelay, flag ? 0L : previous.totalDelay);
        framesDropped = Attributes.intDiff(current.framesDropped, flag ? 0 : previous.framesDropped);
    }
}
