package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A toggle mode.
 */
public enum ToggleMode
{
    /**
     * Indicates that a feature is always disabled.
     */
    Disabled(1),

    /**
     * Indicates that both peers must support a feature in order for that feature to be enabled.
     */
    Negotiated(2);

    private final int value;

    /**
     * Reverse lookup by value. Here Disabled is 1 and Negotiated is 2, the reverse of
     * NegotiationMode2, so the numbers of the two enums are not interchangeable.
     */
    public static final Map<Integer, ToggleMode> byValue = new HashMap<Integer, ToggleMode>();

    static
    {
        for (ToggleMode type : EnumSet.allOf(ToggleMode.class))
        {
            byValue.put(type.value, type);
        }
    }

    private ToggleMode(int value)
    {
        this.value = value;
    }
}
