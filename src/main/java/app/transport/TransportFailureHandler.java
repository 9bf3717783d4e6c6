package app.transport;

import fm.lanvozo.IAction1;

public class TransportFailureHandler implements IAction1 {
    public final WebSocketLink connection;

    public TransportFailureHandler(WebSocketLink connection) {
        this.connection = connection;
    }

    /**
     * Restarts the WebSocket after a failure, except while disconnecting or disconnected, so a
     * deliberate shutdown is not undone.
     */
    public void invoke(Object args) {
        StateEvent event = (StateEvent) args;

        if (!Booleans.areEqual(this.connection.connectionState, LinkState.Disconnecting) && !Booleans.areEqual(this.connection.connectionState, LinkState.Disconnected)) {
            WebSocketLink.log.warn("Temporary network failure in WebSocket transport.", event.exception);
            WebSocketLink.startWebSocket(this.connection);
        }
    }
}
