package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * An connection state.
 */
public enum ConnectionState2
{
    /**
     * Indicates the initial connection state.
     */
    New(1),

    /**
     * Indicates that the connection is being established.
     */
    Connecting(2),

    /**
     * Indicates that the connection was been established.
     */
    Connected(3),

    /**
     * Indicates that the connection is being closed.
     */
    Closing(4),

    /**
     * Indicates that the connection was been closed.
     */
    Closed(5),

    /**
     * Indicates that a fatal error occurred and that the connection has been or is being closed in response.
     */
    Failed(6);


    private final int value;

    /**
     * Reverse lookup from numeric value to state, with keys 1 to 6.
     */
    public static final Map<Integer, ConnectionState2> byValue = new HashMap<Integer, ConnectionState2>();

    static
    {
        for (ConnectionState2 type : EnumSet.allOf(ConnectionState2.class))
        {
            byValue.put(type.value, type);
        }
    }

    private ConnectionState2(int value)
    {
        this.value = value;
    }

    /**
     * The value returned matches the keys in byValue.
     */
    public int getValue()
    {
        return value;
    }
}
