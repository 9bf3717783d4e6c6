/*
 * Abstract timestamped base holding per-track counts of bytes, packets, frames and losses, plus a
 * last timestamp.
 */
package app.transport;

import fm.lanvozo.MediaTrackStats;

public abstract class TrackStatsBase2 extends TimestampedItem
{
    public IceCandidateKey stats;
    public MediaTrackStats trackStats;
    public long byteCount;
    public long packetCount;
    public long frameCount;
    public long lostCount;
    public long lastTimestamp;
}
