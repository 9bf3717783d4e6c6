package fm.lanvozo;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents the state of a media sink.
 */
public enum MediaSinkState {
    /**
     * The media sink is initialized.
     */
    Initialized(1),
    /**
     * The media sink is in the process of destroying itself.
     */
    Destroying(2),
    /**
     * The media sink is destroyed.
     */
    Destroyed(3);

    /**
     * Maps each numeric value to its constant, filled once in the static block. Looking up an
     * unknown value returns null.
     */
    public static final Map<Integer, MediaSinkState> statesByValue = new HashMap<Integer, MediaSinkState>();

    static {
        for (MediaSinkState state : EnumSet.allOf(MediaSinkState.class))
            statesByValue.put(state.value, state);
    }

    private final int value;

    private MediaSinkState(int value) {
        this.value = value;
    }
}
