package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A channel state.
 */
public enum ChannelState
{
    /**
     * Indicates the initial channel state.
     */
    New(1),

    /**
     * Indicates that the channel is being established.
     */
    Connecting(2),

    /**
     * Indicates that the channel was been established.
     */
    Connected(3),

    /**
     * Indicates that the channel was closed.
     */
    Closed(4),

    /**
     * Indicates that the channel failed due to an error.
     */
    Failed(5);

    private final int value;

    /**
     * Reverse lookup from numeric value to state, with keys 1 to 5.
     */
    public static final Map<Integer, ChannelState> byValue = new HashMap<Integer, ChannelState>();

    static
    {
        for (ChannelState type : EnumSet.allOf(ChannelState.class))
        {
            byValue.put(type.value, type);
        }
    }

    private ChannelState(int value)
    {
        this.value = value;
    }
}
