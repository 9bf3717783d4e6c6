/*
 * Describes a media format by codec name, clock rate and channel count. It compares formats either
 * exactly or against a filter whose unset fields match anything. It also turns a format into a
 * JSON object and back through IdGenerator2's helpers.
 */
package app.transport;

import java.util.HashMap;

/**
 * The format a media track carries, as its statistics report it: codec name, clock rate and
 * channel count.
 */
public class Check {
    public String name;
    public int clockRate;
    public int channelCount;

    public Check() {
    }

    public Check(String name, int clockRate, int channelCount) {
        this.name = name;
        this.clockRate = clockRate;
        this.channelCount = channelCount;
    }

    /** The same codec (name without regard to case), clock rate and channel count. */
    public boolean isEquivalent(Check other) {
        return other != null && Strings.isEqual(name, other.name, 5) && clockRate == other.clockRate && channelCount == other.channelCount;
    }

    /** Whether this format matches filter: each field the filter sets must be equal. */
    public boolean test(Check filter) {
        // A null filter matches every format.
        if (filter == null) {
            return true;
        }
        // Null and zero mean unset in a filter, so a filter ("opus", 0, 0) matches opus at any
        // clock rate and channel count. A filter therefore cannot require a clock rate or channel
        // count of exactly zero.
        return (filter.name == null || Strings.isEqual(name, filter.name, 5))
                && (filter.clockRate == 0 || filter.clockRate == clockRate)
                && (filter.channelCount == 0 || filter.channelCount == channelCount);
    }

    public static String serialize(Check format) {
        // A null format becomes the JSON literal null, not an empty object.
        if (format == null) {
            return "null";
        }
        return IdGenerator2.serialize(format, new fm.lanvozo.IAction2<Check, HashMap<String, String>>() {
            @Override
            public void invoke(Check value, HashMap<String, String> json) {
                json.put("name", IdGenerator2.serializeString(value.name));
                json.put("clockRate", Integer.toString(value.clockRate));
                json.put("channelCount", Integer.toString(value.channelCount));
            }
        });
    }

    public static Check parse(String json) {
        return IdGenerator2.deserializeObject(json, new ValueFactory<Check>() {
            @Override
            public Check invoke() {
                return new Check();
            }
        }, new Action3() {
            @Override
            public void invoke(Object target, Object key, Object value) {
                Check format = (Check) target;
                String text = (String) value;
                // Keys other than these three are ignored. A key that is absent leaves its field
                // at the default from the no-argument constructor: null for the name, zero for the
                // numbers.
                if (Booleans.areEqual(key, "name")) {
                    format.name = IdGenerator2.deserializeString(text);
                } else if (Booleans.areEqual(key, "clockRate")) {
                    format.clockRate = IdGenerator2.deserializeInteger(text).value;
                } else if (Booleans.areEqual(key, "channelCount")) {
                    format.channelCount = IdGenerator2.deserializeInteger(text).value;
                }
            }
        });
    }
}
