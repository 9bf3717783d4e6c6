/*
 * Five connection lifecycle states, each with an integer code from 1 to 5; the static block fills
 * valueMap so that a stored code maps back to its constant.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ConnectionState {
    New(1),
    Connecting(2),
    Connected(3),
    Disconnecting(4),
    Disconnected(5);

    public static final Map<Integer, ConnectionState> valueMap = new HashMap<Integer, ConnectionState>();
    private final int value;

    static {
        for (ConnectionState e : EnumSet.allOf(ConnectionState.class)) {
            valueMap.put(e.value, e);
        }
    }

    private ConnectionState(int value) {
        this.value = value;
    }
}
