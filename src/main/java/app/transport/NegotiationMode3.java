/*
 * Three modes numbered 1 to 3, each reachable from its number through byValue.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum NegotiationMode3
{
    Required(1),

    Negotiated(2),

    Disabled(3);

    private final int value;

    /**
     * Filled once at class load; e.g. byValue.get(2) is Negotiated, and a number outside 1 to 3
     * gives null.
     */
    public static final Map<Integer, NegotiationMode3> byValue = new HashMap<Integer, NegotiationMode3>();
    static
    {
        for (NegotiationMode3 mode : EnumSet.allOf(NegotiationMode3.class))
        {
            byValue.put(mode.value, mode);
        }
    }

    private NegotiationMode3(int value)
    {
        this.value = value;
    }
}
