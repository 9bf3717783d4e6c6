package app.transport;

/**
 * The type of an ICE candidate.
 */
public enum CandidateType {
    Host,
    ServerReflexive,
    PeerReflexive,
    Relayed
}
