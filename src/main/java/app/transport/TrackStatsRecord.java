/*
 * Statistics record whose test method decides equality with another record, falling back on
 * matchers held by this side when plain equality fails.
 */
package app.transport;

public class TrackStatsRecord extends TrackStatsBase2 implements Filter 
{
    public int count;
    public long timestamp;
    public long lastTimestamp;
    public StatsLayer details;
    
    public TrackStatsRecord() {
        super();
    }
    
    /**
     * The base's last timestamp must match first. trackStats and stats then count as equal if Enums.isEqual holds
     * or this side's matcher accepts the other.
     */
    @Override
    public boolean test(Object item) {
        // An item that is not a TrackStatsRecord throws ClassCastException here, and a null item
        // throws NullPointerException on the next line.
        TrackStatsRecord stats = (TrackStatsRecord) item;
        if (((TrackStatsBase2) stats).lastTimestamp != super.lastTimestamp) {
            return false;
        }
        
        if (!Enums.isEqual(stats.trackStats, this.trackStats)) {
            // Only this side's matcher is consulted, so a.test(b) can be true while b.test(a) is
            // false.
            if (this.trackStats == null || !trackStats.test(stats.trackStats)) {
                return false;
            }
        }
        
        if (!Enums.isEqual(stats.stats, this.stats)) {
            if (this.stats == null || !this.stats.test(stats.stats)) {
                return false;
            }
        }
        
        // this.lastTimestamp here is the field declared in this class, which hides the base field
        // checked above, so both pairs must agree.
        return (stats.frameCount == this.frameCount &&
                stats.lostCount == this.lostCount &&
                stats.byteCount == this.byteCount &&
                stats.packetCount == this.packetCount &&
                stats.lastTimestamp == this.lastTimestamp &&
                stats.timestamp == this.timestamp &&
                stats.count == this.count &&
                (Enums.isEqual(stats.details, this.details) || (this.details != null && this.details.matches(stats.details))));
    }
}
