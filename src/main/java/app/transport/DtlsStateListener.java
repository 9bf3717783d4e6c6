/*
 * Forwards each state change of a DTLS transport to Connection2.onDtlsStateChanged for its
 * connection; the fixed getId lets the handler be removed by id.
 */
package app.transport;

/**
 * Passes a DTLS transport's state change to the connection's handler.
 */
public class DtlsStateListener implements ActionCallback<DtlsTransport> {
    public final Connection2 connection;

    public DtlsStateListener(Connection2 connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(DtlsTransport transport) {
        Connection2.onDtlsStateChanged(connection, transport);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.Connection.processDtlsTransportStateChange";
    }
}
