/*
 * Handles a WebSocket transport failure by logging a warning and restarting the WebSocket, unless
 * the connection is disconnecting or already disconnected.
 */
package app.transport;

import fm.lanvozo.IAction1;

public class TransportFailureHandler implements IAction1 {
    public final Connection connection;

    public TransportFailureHandler(Connection connection) {
        this.connection = connection;
    }

    public void invoke(Object args) {
        // A non-StateEvent argument throws ClassCastException; the event's exception is logged
        // with the warning.
        StateEvent event = (StateEvent) args;

        if (!Booleans.areEqual(this.connection.connectionState, ConnectionState.Disconnecting) && !Booleans.areEqual(this.connection.connectionState, ConnectionState.Disconnected)) {
            Connection.log.warn("Temporary network failure in WebSocket transport.", event.exception);
            Connection.startWebSocket(this.connection);
        }
    }
}
