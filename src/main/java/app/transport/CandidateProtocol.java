package app.transport;

/**
 * The transport protocol of an ICE candidate.
 */
public enum CandidateProtocol {
    Udp,
    Tcp,
    Tls
}
