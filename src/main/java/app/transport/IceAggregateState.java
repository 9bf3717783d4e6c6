package app.transport;

/**
 * The ICE state of a connection, summed over its ICE transports.
 */
public enum IceAggregateState {
    New,
    Checking,
    Connected,
    Disconnected,
    Failed,
    Closed
}
