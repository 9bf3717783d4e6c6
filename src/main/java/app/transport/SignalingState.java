package app.transport;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * An SDP signaling state.
 */
public enum SignalingState
{
    /**
     * Indicates the initial SDP signaling state.
     */
    New(1),

    /**
     * Indicates that that a local offer has been created and not yet finalized (answered).
     */
    HaveLocalOffer(2),

    /**
     * Indicates that that a remote offer has been received and not yet finalized (answered).
     */
    HaveRemoteOffer(3),

    /**
     * Indicates that offer and answer exchange has completed.
     */
    Stable(4);

    private final int value;

    /**
     * Reverse lookup from numeric value to state: 1 is New, 2 is HaveLocalOffer, 3 is
     * HaveRemoteOffer and 4 is Stable.
     */
    public static final Map<Integer, SignalingState> byValue = new HashMap<Integer, SignalingState>();

    static
    {
        for (SignalingState type : EnumSet.allOf(SignalingState.class))
        {
            byValue.put(type.value, type);
        }
    }

    private SignalingState(int value)
    {
        this.value = value;
    }
}
