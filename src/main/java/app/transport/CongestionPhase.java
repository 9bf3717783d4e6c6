package app.transport;

/**
 * The phase of SCTP congestion control.
 */
public enum CongestionPhase {
    SlowStart,
    CongestionAvoidance
}
