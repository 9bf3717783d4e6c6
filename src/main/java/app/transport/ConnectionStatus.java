package app.transport;

/**
 * The state of a signalling or media connection.
 */
public enum ConnectionStatus {
    New,
    Initializing,
    Connecting,
    Connected,
    Failing,
    Failed,
    Closing,
    Closed
}
