package app.transport;

import fm.lanvozo.IAction1;

/**
 * Logs the failure that changed the WebSocket transport's state, if any.
 */
public class WebSocketStateHandler implements IAction1<StateEvent> {
    public final Connection connection;

    public WebSocketStateHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(StateEvent event) {
        if (event.exception != null) {
            Connection.log.warn("WebSocket transport failed.", event.exception);
        }
    }
}
