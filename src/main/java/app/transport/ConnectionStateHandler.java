/*
 * Forwards a media transport state change to Connection2.onMediaTransportStateChanged for the
 * stored connection; getId returns a fixed identifier string.
 */
package app.transport;

public class ConnectionStateHandler implements ActionCallback {
    public final Connection2 connection;

    public ConnectionStateHandler(Connection2 connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(Object handle) {
        // The argument must be a ComponentHandle that is also a MediaTransport, or a cast throws
        // ClassCastException.
        ComponentHandle componentHandle = (ComponentHandle) handle;
        Connection2.onMediaTransportStateChanged(this.connection, (MediaTransport) componentHandle);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.Connection.processMediaTransportStateChange";
    }
}
