/*
 * Tags candidate entries as Trickle or other, and gives a lookup from each constant's number back
 * to it.
 */
package sdp.ice;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Candidate type.
 */
public enum TrickleMode {
    Unknown(0x1),
    Trickle(0x2);

    private final int value;
    private TrickleMode(int value) { this.value = value; }

    public static final Map<Integer, TrickleMode> valueMap = new HashMap<Integer, TrickleMode>();

    static {
        // The static block fills the map from every constant, giving 1 to Unknown and 2 to
        // Trickle.
        for (TrickleMode e : EnumSet.allOf(TrickleMode.class))
            valueMap.put(e.value, e);
    }
}
