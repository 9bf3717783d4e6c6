/*
 * Defines the Read and Write access modes with flag values 1 and 2. The static block fills
 * byValue, which maps each value back to its constant; a combined value such as 3 has no entry.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Specifies an access mode.
 */
public enum AccessMode {
    /**
     * Read access.
     */
    Read(0x1),
    /**
     * Write access.
     */
    Write(0x2);

    public static final Map<Integer, AccessMode> byValue = new HashMap<>();
    static {
        for (AccessMode entry : EnumSet.allOf(AccessMode.class)) {
            byValue.put(entry.value, entry);
        }
    }

    private final int value;

    private AccessMode(int value) {
        this.value = value;
    }
}
