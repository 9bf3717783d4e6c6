/*
 * Holds a snapshot of media counters plus nested track, stream and sink stats, and test compares
 * it with another snapshot field by field for value equality.
 */
package app.transport;

import fm.lanvozo.MediaSinkStats;
import fm.lanvozo.MediaTrackStats;

public class MediaStatsSnapshot extends TrackStatsBase2 implements Filter {
    public MediaSinkStats sinkStats;
    public long bytesReceived;
    public int packetsReceived;
    public long framesDecoded;
    public long framesDropped;
    public long bitrate;
    public long rtt;
    public long timestamp;

    public MediaStatsSnapshot() { }

    @Override
    public boolean test(Object other) {
        // The argument must be a MediaStatsSnapshot or a ClassCastException is thrown; a null
        // argument fails with NullPointerException at the first field read.
        MediaStatsSnapshot snapshot = (MediaStatsSnapshot) other;

        if (snapshot.lastTimestamp != lastTimestamp) {
            return false;
        }

        // Nested stats match when areEqual holds or when this side's own test accepts the other; a
        // null on this side facing a different value fails.
        if (!Booleans.areEqual(snapshot.trackStats, trackStats) &&
            (trackStats == null || !trackStats.test(snapshot.trackStats))) {
            return false;
        }

        if (!Booleans.areEqual(snapshot.stats, stats) &&
            (stats == null || !stats.test(snapshot.stats))) {
            return false;
        }

        // Counters inherited from the base class and those declared here must all match exactly.
        if (snapshot.frameCount != frameCount ||
            snapshot.lostCount != lostCount ||
            snapshot.byteCount != byteCount ||
            snapshot.packetCount != packetCount ||
            snapshot.rtt != rtt ||
            snapshot.bytesReceived != bytesReceived ||
            snapshot.bitrate != bitrate ||
            snapshot.packetsReceived != packetsReceived ||
            snapshot.framesDecoded != framesDecoded ||
            snapshot.framesDropped != framesDropped ||
            snapshot.timestamp != timestamp) {
            return false;
        }

        if (!Booleans.areEqual(snapshot.sinkStats, sinkStats) &&
            (sinkStats == null || !sinkStats.test(snapshot.sinkStats))) {
            return false;
        }

        return true;
    }
}
