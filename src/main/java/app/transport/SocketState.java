/*
 * Seven socket states, each with an integer code from 1 to 7; the static block fills valueMap so
 * that a stored code maps back to its constant.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum SocketState {
    New(1),
    Connecting(2),
    Connected(3),
    Closing(4),
    Closed(5),
    Failed(6),
    Failing(7);

    public static final Map<Integer, SocketState> valueMap = new HashMap<Integer, SocketState>();
    private final int value;

    static {
        for (SocketState e : EnumSet.allOf(SocketState.class)) {
            valueMap.put(e.value, e);
        }
    }

    private SocketState(int value) {
        this.value = value;
    }
}
