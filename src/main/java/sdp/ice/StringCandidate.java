package sdp.ice;

/**
 * Wraps any ICE option token as plain text. Its type is Unknown, so trickle checks never match it.
 */
public class StringCandidate extends CandidateBase {
    public String text;

    @Override
    public String toString() {
        return this.text;
    }

    public StringCandidate(String text) {
        this.type = TrickleMode.Unknown; // Other Ice candidates
        this.text = text;
    }
}
