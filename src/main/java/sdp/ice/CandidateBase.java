package sdp.ice;

/**
 * ICE option candidate i.e. trickle, string.
 */
public abstract class CandidateBase {
    /**
     * Set by each subclass constructor; IceOptionsAttribute compares it to find the trickle entry.
     */
    public TrickleMode type;

    @Override
    public abstract String toString();
}
