/*
 * Three overlap modes with integer codes 1 to 3, which byValue looks up by code.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * An overlap mode.
 */
public enum OverlapMode
{
    /**
     * Indicates no overlap should be allowed.
     */
    NoOverlap(1),
    
    Overlap(2),
    
    BiasFirstPacket(3);
    
    private final int value;

    public static final Map<Integer, OverlapMode> byValue = new HashMap<Integer, OverlapMode>();

    /**
     * Runs once at class load, after every constant is built, so the map holds all three codes.
     */
    static
    {
        for (OverlapMode type : EnumSet.allOf(OverlapMode.class))
        {
            byValue.put(type.value, type);
        }
    }

    private OverlapMode(int value)
    {
        this.value = value;
    }
}
