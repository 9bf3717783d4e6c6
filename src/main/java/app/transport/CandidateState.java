package app.transport;

/**
 * The state of an ICE candidate pair check.
 */
public enum CandidateState {
    New,
    Waiting,
    InProgress,
    Succeeded,
    Failed,
    Closed,
    ConnectivityLost
}
