/*
 * Declares the one ICE option entry that the trickle helpers in IceOptionsAttribute recognise.
 */
package sdp.ice;

/**
 * ICE trickle candidate.
 */
public class TrickleCandidate extends CandidateBase {
    @Override
    public String toString() {
        return "trickle";
    }

    public TrickleCandidate() {
        this.type = TrickleMode.Trickle;
    }
}
