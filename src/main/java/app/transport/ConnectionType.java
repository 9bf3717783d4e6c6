package app.transport;

/**
 * How a signalling client reaches its server.
 */
public enum ConnectionType {
    WebSocket,
    LongPolling,
    CallbackPolling
}
