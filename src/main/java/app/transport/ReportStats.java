package app.transport;

import java.util.HashMap;

/**
 * The send report of a source's stats record: what the track sent and encoded and the packets the
 * far end lost. Built from two records it keeps only the values that changed (unset otherwise); it
 * is stored to and loaded from string properties like the source stats.
 */
public class ReportStats extends Attributes {
    public LongStat bytesSent;
    public LongStat packetsSent;
    public LongStat framesEncoded;
    public LongStat packetsLost;

    public ReportStats() {
    }

    /** current must be non-null; previous may be null, and then every value is taken as is. */
    public ReportStats(TrackStatsRecord current, TrackStatsRecord previous) {
        boolean noPrevious = previous == null;
        this.bytesSent = noPrevious ? new LongStat(current.byteCount) : Attributes.longDiff(current.byteCount, previous.byteCount);
        this.packetsSent = noPrevious ? new LongStat(current.packetCount) : Attributes.longDiff(current.packetCount, previous.packetCount);
        this.framesEncoded = noPrevious ? new LongStat(current.frameCount) : Attributes.longDiff(current.frameCount, previous.frameCount);
        this.packetsLost = noPrevious ? new LongStat(current.lostCount) : Attributes.longDiff(current.lostCount, previous.lostCount);
    }

    public void deserializeProperty(String key, String value) {
        setProperty(key, value);
        if (key == null) {
            return;
        }
        switch (key) {
            case "bytesSent": bytesSent = IdGenerator2.deserializeLong(value); break;
            case "packetsSent": packetsSent = IdGenerator2.deserializeLong(value); break;
            case "framesEncoded": framesEncoded = IdGenerator2.deserializeLong(value); break;
            case "packetsLost": packetsLost = IdGenerator2.deserializeLong(value); break;
            default: break;
        }
    }

    /** Writes the set values into the properties. */
    public void writeTo(HashMap<String, String> map) {
        if (id != null) {
            map.put("id", IdGenerator2.serializeString(id));
        }
        put(map, "bytesSent", bytesSent);
        put(map, "packetsSent", packetsSent);
        put(map, "framesEncoded", framesEncoded);
        put(map, "packetsLost", packetsLost);
    }

    private static void put(HashMap<String, String> map, String key, LongStat value) {
        if (value != null && value.hasValue) {
            map.put(key, IdGenerator2.encodeLong(value));
        }
    }
}
