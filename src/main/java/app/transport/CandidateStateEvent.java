package app.transport;

/** A relayed candidate whose allocation changed state (allocated, refreshed, failed). */
public class CandidateStateEvent {
    public RelayCandidate candidate;
    public CandidateState state;
    public fm.lanvozo.Error error;

    public CandidateStateEvent(RelayCandidate candidate, CandidateState state, fm.lanvozo.Error error) {
        this.candidate = candidate;
        this.state = state;
        this.error = error;
    }
}
