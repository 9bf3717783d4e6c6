package app.transport;

/**
 * The state of a reliable (SCTP) data transport.
 */
public enum ReliableState {
    New,
    Opening,
    Connected,
    Closing,
    Closed,
    Failed
}
