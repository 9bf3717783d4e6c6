/*
 * Carries per-track media counters and flags, and acts as a filter that matches another instance
 * when the fields compared in test agree.
 */
package fm.lanvozo;

import app.transport.Booleans;
import app.transport.Filter;
import app.transport.TimestampedItem;

public class MediaTrackStats extends TimestampedItem implements Filter<MediaTrackStats> {


    public boolean isMuted;

    public boolean isActive;

    /**
     * test compares this array by reference, so two separate arrays with equal contents do not
     * match.
     */
    public long[] values;

    public int framesPerSecond;

    public int frameHeight;

    public int frameWidth;

    public int sampleCount;

    public int channelCount;

    /**
     * test compares this double with ==, so a NaN rate never matches and 0.0 matches -0.0.
     */
    public double rate;

    public long jitter;

    public long packetsLost;

    public long packetsSent;

    public long bytesReceived;

    public long bytesSent;

    public long packetsReceived;

    public int pliCount;

    public int nackCount;

    public long roundTripTime;

    public int discardedPackets;

    public long totalDelay;

    public int framesDropped;

    public long getFirstEntry() {
        // A null or empty values array yields 0; values {5, 9} yields 5.
        if (values == null || values.length == 0)
            return 0;
        return values[0];
    }

    @Override
    public boolean test(MediaTrackStats item) {
        if (item == null)
            return false;
        // pliCount, nackCount, roundTripTime, discardedPackets, totalDelay and framesDropped take
        // no part in the match.
        return (Booleans.areEqual(item.isMuted, isMuted) &&
                Booleans.areEqual(Boolean.FALSE, Boolean.FALSE) &&
                Booleans.areEqual(item.isActive, isActive) &&
                item.values == values &&
                item.framesPerSecond == framesPerSecond &&
                item.frameHeight == frameHeight &&
                item.frameWidth == frameWidth &&
                item.sampleCount == sampleCount &&
                item.channelCount == channelCount &&
                item.rate == rate &&
                item.jitter == jitter &&
                item.packetsLost == packetsLost &&
                item.packetsSent == packetsSent &&
                item.bytesReceived == bytesReceived &&
                item.bytesSent == bytesSent &&
                item.packetsReceived == packetsReceived);

    }

}
