/*
 * Repair modes with numeric codes, Disabled as 1 and Negotiated as 2, that valueMap maps back from
 * code to constant.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum RepairMode {
    Disabled(1),
    Negotiated(2);

    public static final Map<Integer, RepairMode> valueMap = new HashMap<>();

    static {
        // Filled once when the class loads; looking up an unknown code returns null from
        // HashMap.get.
        for (RepairMode mode : EnumSet.allOf(RepairMode.class)) {
            valueMap.put(mode.value, mode);
        }
    }

    private final int value;

    RepairMode(int value) {
        this.value = value;
    }
}
