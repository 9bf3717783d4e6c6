package fm.lanvozo;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents the synchronization policy for frame processing.
 */
public enum ProcessFramePolicy {
    /**
     * Frame processing is handled synchronously.
     */
    Synchronous(1),
    /**
     * Frame processing is handled asynchronously.
     */
    Asynchronous(2);

    /**
     * Maps each numeric value to its policy, filled once in the static block. An unknown value
     * looks up as null.
     */
    public static final Map<Integer, ProcessFramePolicy> policiesByValue = new HashMap<Integer, ProcessFramePolicy>();

    static {
        for (ProcessFramePolicy policy : EnumSet.allOf(ProcessFramePolicy.class))
            policiesByValue.put(policy.value, policy);
    }

    private final int value;

    private ProcessFramePolicy(int value) {
        this.value = value;
    }
}
