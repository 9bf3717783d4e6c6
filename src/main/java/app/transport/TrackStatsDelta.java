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
        // With no previous snapshot every baseline is zero, so the first delta is computed against
        // zero.
        boolean flag = previous == null;

        pliCount = Attributes.intDiff(current.m, flag ? 0 : previous.m);
        nackCount = Attributes.intDiff(current.l, flag ? 0 : previous.l);
        lostPackets = Attributes.intDiff(current.b, flag ? 0 : previous.b);
        roundTripTime = Attributes.longDiff(current.e, flag ? 0L : previous.e);
        bytesSent = Attributes.longDiff(current.f, flag ? 0L : previous.f);
        bytesReceived = Attributes.longDiff(current.g, flag ? 0L : previous.g);
        packetsSent = Attributes.longDiff(current.h, flag ? 0L : previous.h);
        discardedPackets = Attributes.intDiff(current.c, flag ? 0 : previous.c);

        // Jitter is not differenced: it keeps the current value, or null when unchanged. For
        // example 4.0 then 4.0 gives null, and 4.0 then 5.5 gives 5.5.
        double currentJitter = current.d;
        double previousJitter = flag ? 0.0 : previous.d;
        jitter = (currentJitter == previousJitter) ? new DoubleStat(null) : new DoubleStat(currentJitter);

        packetsReceived = Attributes.longDiff(current.i_4, flag ? 0L : previous.i_4);
        totalDelay = Attributes.longDiff(current.j, flag ? 0L : previous.j);
        framesDropped = Attributes.intDiff(current.k, flag ? 0 : previous.k);
    }
}
