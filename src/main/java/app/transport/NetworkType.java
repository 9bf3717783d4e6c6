package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The type of network.
 */
public enum NetworkType {
    /**
     * The type is unknown.
     */
    Unknown(1),
    /**
     * A wired network.
     */
    Wired(2),
    /**
     * A wireless network.
     */
    Wireless(3),
    /**
     * A cellular network.
     */
    Cellular(4),
    /**
     * A virtual private network (VPN).
     */
    Vpn(5);

    private final int value;

    private NetworkType(int value) {
        this.value = value;
    }

    /**
     * Maps each numeric value (1 to 5) back to its constant. The map is built once at class load,
     * and a value with no constant looks up as null.
     */
    public static final Map<Integer, NetworkType> byValue;

    static {
        byValue = new HashMap<>();
        for (NetworkType e : EnumSet.allOf(NetworkType.class)) {
            byValue.put(e.value, e);
        }
    }
}
