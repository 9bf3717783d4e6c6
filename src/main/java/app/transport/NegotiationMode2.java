package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A negotiation mode.
 */
public enum NegotiationMode2
{
    /**
     * Indicates that both peers must support a feature in order for that feature to be enabled.
     */
    Negotiated(1),

    /**
     * Indicates that both peers must support a feature in order for a connection to be established.
     */
    Required(2),

    /**
     * Indicates that a feature is always disabled.
     */
    Disabled(3);

    private final int value;

    /**
     * Reverse lookup from numeric value to constant: 1 is Negotiated, 2 is Required and 3 is
     * Disabled. The map is built once when the class loads.
     */
    public static final Map<Integer, NegotiationMode2> byValue = new HashMap<Integer, NegotiationMode2>();

    static
    {
        for (NegotiationMode2 type : EnumSet.allOf(NegotiationMode2.class))
        {
            byValue.put(type.value, type);
        }
    }

    private NegotiationMode2(int value)
    {
        this.value = value;
    }
}
