package app.transport;

import fm.lanvozo.IAction1;

/**
 * When the WebSocket closes while the client is still connected, polls go on over long polling.
 */
public class WebSocketCloseHandler implements IAction1<NullSession> {
    public final Connection connection;

    public WebSocketCloseHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(NullSession session) {
        if (Booleans.areEqual(connection.connectionState, ConnectionState.Connected)
                && Booleans.areEqual(connection.connectionType, TransportType.WebSocket)) {
            Connection.log.info("WebSocket transport closed; falling back to long polling.");
            Connection.startLongPolling(connection);
        }
    }
}
