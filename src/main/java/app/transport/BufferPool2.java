/*
 * Builds receive-side stream counters from MediaStatsSnapshot pairs and moves them to and from
 * string property maps. The two-snapshot constructor fills all six fields, setProperty parses them
 * back by key, and load writes out only those that are set. A field left unset by a diff is
 * therefore absent from the map rather than written empty.
 */
package app.transport;

import java.util.HashMap;

/**
 * The receive report of a stats snapshot: what the stream received, decoded and dropped, its
 * bitrate and round-trip time. Built from two snapshots it keeps only the values that changed
 * (unset otherwise); it is stored to and loaded from string properties like the sink stats.
 */
public class BufferPool2 extends Attributes {
    public LongStat bytesReceived;
    public IntStat packetsReceived;
    public LongStat framesDecoded;
    public LongStat framesDropped;
    public LongStat bitrate;
    public LongStat rtt;

    public BufferPool2() {
    }

    /**
     * Without a previous snapshot each field takes the current value whole; with one, each comes
     * from Attributes.longDiff or intDiff. Current must not be null, since its fields are read in
     * either case.
     */
    public BufferPool2(MediaStatsSnapshot current, MediaStatsSnapshot previous) {
        boolean noPrevious = previous == null;
        this.bytesReceived = noPrevious ? new LongStat(current.bytesReceived) : Attributes.longDiff(current.bytesReceived, previous.bytesReceived);
        this.packetsReceived = noPrevious ? new IntStat(current.packetsReceived) : Attributes.intDiff(current.packetsReceived, previous.packetsReceived);
        this.framesDecoded = noPrevious ? new LongStat(current.framesDecoded) : Attributes.longDiff(current.framesDecoded, previous.framesDecoded);
        this.framesDropped = noPrevious ? new LongStat(current.framesDropped) : Attributes.longDiff(current.framesDropped, previous.framesDropped);
        this.bitrate = noPrevious ? new LongStat(current.bitrate) : Attributes.longDiff(current.bitrate, previous.bitrate);
        this.rtt = noPrevious ? new LongStat(current.rtt) : Attributes.longDiff(current.rtt, previous.rtt);
    }

    @Override
    public void setProperty(String key, String value) {
        // The base class sees every pair first, even one with a null key; keys other than these
        // six are left to it alone.
        super.setProperty(key, value);
        if (key == null) {
            return;
        }
        switch (key) {
            case "bytesReceived": bytesReceived = IdGenerator2.deserializeLong(value); break;
            case "packetsReceived": packetsReceived = IdGenerator2.deserializeInteger(value); break;
            case "framesDecoded": framesDecoded = IdGenerator2.deserializeLong(value); break;
            case "framesDropped": framesDropped = IdGenerator2.deserializeLong(value); break;
            case "bitrate": bitrate = IdGenerator2.deserializeLong(value); break;
            case "rtt": rtt = IdGenerator2.deserializeLong(value); break;
            default: break;
        }
    }

    /** Writes the set values into the properties (the serializer's mapper calls it). */
    public void load(HashMap properties) {
        @SuppressWarnings("unchecked")
        HashMap<String, String> map = (HashMap<String, String>) properties;
        if (id != null) {
            map.put("id", IdGenerator2.serializeString(id));
        }
        put(map, "bytesReceived", bytesReceived);
        // packetsReceived is an IntStat, so it is written as plain decimal text instead of through
        // encodeLong, which put uses for the LongStat fields.
        if (packetsReceived != null && packetsReceived.hasValue) {
            map.put("packetsReceived", Integer.toString(packetsReceived.value));
        }
        put(map, "framesDecoded", framesDecoded);
        put(map, "framesDropped", framesDropped);
        put(map, "bitrate", bitrate);
        put(map, "rtt", rtt);
    }

    /**
     * Skips both a null stat and one whose hasValue is false, so a missing field and an unset one
     * look the same in the map.
     */
    private static void put(HashMap<String, String> map, String key, LongStat value) {
        if (value != null && value.hasValue) {
            map.put(key, IdGenerator2.encodeLong(value));
        }
    }
}
