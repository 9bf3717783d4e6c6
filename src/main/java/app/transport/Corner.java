/*
 * Four corners numbered 1 to 4 clockwise from top-left, with a static byValue map from each number
 * to its constant.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Corner
{
    /**
     * The top-left corner.
     */
    TopLeft(1),

    /**
     * The top-right corner.
     */
    TopRight(2),

    /**
     * The bottom-right corner.
     */
    BottomRight(3),

    /**
     * The bottom-left corner.
     */
    BottomLeft(4);

    private final int value;

    /**
     * Filled once at class load; e.g. byValue.get(3) is BottomRight, and an unlisted number gives
     * null.
     */
    public static final Map<Integer, Corner> byValue = new HashMap<Integer, Corner>();
    static
    {
        for (Corner mode : EnumSet.allOf(Corner.class))
        {
            byValue.put(mode.value, mode);
        }
    }

    private Corner(int value)
    {
        this.value = value;
    }
}
