/*
 * Direction of a media stream, each constant carrying a fixed code from 1 to 5.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum StreamDirection {
    SendReceive(1), SendOnly(2), ReceiveOnly(3), Inactive(4), Unset(5);

    private final int value;

    private StreamDirection(int value) {
        this.value = value;
    }

    /**
     * Filled once in the static block, mapping each code back to its constant; a code outside 1 to
     * 5 gets null from get.
     */
    public static final Map<Integer, StreamDirection> byValue = new HashMap<Integer, StreamDirection>();
    static {
        for (StreamDirection direction : EnumSet.allOf(StreamDirection.class)) {
            byValue.put(direction.value, direction);
        }
    }
}
