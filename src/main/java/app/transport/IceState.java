package app.transport;

/**
 * The state of an ICE transport.
 */
public enum IceState {
    New,
    Checking,
    Connected,
    Disconnected,
    Failed,
    Closed
}
