package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The registration state of a client.
 */
public enum ClientState
{
    /**
     * Indicates the initial client state.
     */
    New(1),

    /**
     * Indicates that the client is registering.
     */
    Registering(2),

    /**
     * Indicates that the client is registered.
     */
    Registered(3),

    /**
     * Indicates that the client is unregistering.
     */
    Unregistering(4),

    /**
     * Indicates that the client is unregistered.
     */
    Unregistered(5);

    private final int value;

    /**
     * Reverse lookup from numeric value to state, with keys 1 to 5.
     */
    public static final Map<Integer, ClientState> byValue = new HashMap<Integer, ClientState>();

    static
    {
        for (ClientState type : EnumSet.allOf(ClientState.class))
        {
            byValue.put(type.value, type);
        }
    }

    private ClientState(int value)
    {
        this.value = value;
    }
}
