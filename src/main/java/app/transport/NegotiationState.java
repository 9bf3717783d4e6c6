package app.transport;

/**
 * Whether a stream's parameters have been agreed with the remote side.
 */
public enum NegotiationState {
    New,
    Negotiated
}
