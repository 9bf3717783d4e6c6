/*
 * Two orientations, each with a fixed integer code; byValue maps each code back to its constant.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * An orientation.
 */
public enum Orientation
{
    /**
     * Indicates a horizontal orientation.
     */
    Horizontal(1),

    /**
     * Indicates a vertical orientation.
     */
    Vertical(2);

    /**
     * The code is set per constant and has no getter, so it is only visible as a key in byValue.
     */
    private final int value;

    public static final Map<Integer, Orientation> byValue = new HashMap<Integer, Orientation>();

    static
    {
        for (Orientation type : EnumSet.allOf(Orientation.class))
        {
            byValue.put(type.value, type);
        }
    }

    private Orientation(int value)
    {
        this.value = value;
    }
}
