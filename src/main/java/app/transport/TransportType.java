/*
 * Transport kinds each tied to a numeric code, with NotSet at 99; byValue maps a code back to its
 * constant and is filled once at class load.
 */
package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum TransportType {
    WebSocket(1),
    LongPolling(2),
    CallbackPolling(3),
    IFrame(4),
    Flash(5),
    NotSet(99);

    public static final Map<Integer, TransportType> byValue = new HashMap<>();
    static {
        for (TransportType myEnum : EnumSet.allOf(TransportType.class)) {
            byValue.put(myEnum.value, myEnum);
        }
    }
    private final int value;

    private TransportType(int value) {
        this.value = value;
    }
}
