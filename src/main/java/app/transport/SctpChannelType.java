/*
 * Channel reliability kinds, each tied to a numeric value from 1 to 6.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum SctpChannelType {
    Reliable(1),
    ReliableUnordered(2),
    PartialReliableREXMIT(3),
    PartialReliableREXMITUnordered(4),
    PartialReliableTimed(5),
    PartialReliableTimedUnordered(6);

    /**
     * Reverse lookup from number to constant, filled once in the static block; a number with no
     * constant gives null from get.
     */
    public static final Map<Integer, SctpChannelType> byValue = new HashMap<Integer, SctpChannelType>();

    static {
        for (SctpChannelType type : EnumSet.allOf(SctpChannelType.class)) {
            byValue.put(type.value, type);
        }
    }

    /**
     * Private with no accessor, so only byValue relates numbers to constants.
     */
    private final int value;

    private SctpChannelType(int value) {
        this.value = value;
    }
}
