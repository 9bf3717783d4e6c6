/*
 * Open callback of the WebSocket transport; it writes one info log line and changes nothing on the
 * connection.
 */
package app.transport;

import fm.lanvozo.IAction1;

/**
 * Logs that the WebSocket transport opened.
 */
public class WebSocketOpenHandler implements IAction1<ErrorInfo> {
    public final Connection connection;

    public WebSocketOpenHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(ErrorInfo info) {
        Connection.log.info("WebSocket transport opened.");
    }
}
