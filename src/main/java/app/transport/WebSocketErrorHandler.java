/*
 * Error callback of the WebSocket transport; it logs a warning with the reported error.
 */
package app.transport;

import fm.lanvozo.IAction1;

/**
 * Logs an error of the WebSocket transport.
 */
public class WebSocketErrorHandler implements IAction1<ValueHolder2> {
    public final Connection connection;

    public WebSocketErrorHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(ValueHolder2 value) {
        // A value that is not an exception is logged with a null cause instead of failing the
        // cast.
        Exception error = value.value instanceof Exception ? (Exception) value.value : null;
        Connection.log.warn("WebSocket transport error.", error);
    }
}
