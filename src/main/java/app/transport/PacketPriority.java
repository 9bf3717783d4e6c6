/*
 * Enumerates packet priority levels, each with an int value, plus a static map from value back to
 * constant.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum PacketPriority {
    /**
     * Low and Default share value 1.
     */
    Low(1), High(2), Default(1);

    // Reverse-lookup map for getting a value from an int
    public static final Map<Integer, PacketPriority> byValue = new HashMap<Integer, PacketPriority>();

    static {
        // allOf iterates in declaration order, so Default is put last and byValue.get(1) returns
        // Default, never Low.
        for (PacketPriority type : EnumSet.allOf(PacketPriority.class))
            byValue.put(type.value, type);
    }

    private final int value;

    PacketPriority(int value) {
        this.value = value;
    }
}
