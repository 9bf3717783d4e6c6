package app.transport;

import java.util.HashMap;

/**
 * Base of the stats that pair a stream part (sink or source) with its report, in the string
 * property form they are stored to and loaded from: the id its subclasses write beside their own
 * values. Built from two snapshots, the subclasses keep what changed between them.
 */
public abstract class PropertyBase extends Attributes {
    public PropertyBase() {
    }

    public PropertyBase(TrackStatsBase2 current, TrackStatsBase2 previous) {
    }

    /** Reads one property; only "id" is the base's. */
    public void load(String key, String value) {
        setProperty(key, value);
    }

    /** Writes the base's properties: the id when set. */
    public void writeTo(HashMap<String, String> data) {
        if (id != null) {
            data.put("id", IdGenerator2.serializeString(id));
        }
    }

    public void store(HashMap<String, String> data) {
        writeTo(data);
    }
}
