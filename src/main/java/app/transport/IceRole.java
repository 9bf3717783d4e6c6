/*
 * Defines the Controlling and Controlled roles with integer codes 1 and 2, plus a static map from
 * each code back to its constant.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum IceRole {
    Controlling(1),
    Controlled(2);

    /**
     * Filled once by the static block; codes other than 1 or 2 look up null.
     */
    public static final Map<Integer, IceRole> byValue = new HashMap<Integer, IceRole>();
    static {
        final IceRole[] values = EnumSet.allOf(IceRole.class).toArray(
                new IceRole[]{});
        for (IceRole value : values) {
            byValue.put(value.value, value);
        }
    }

    private final int value;

    private IceRole(int value) {
        this.value = value;
    }
}
