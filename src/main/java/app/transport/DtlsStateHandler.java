/*
 * Forwards a DTLS transport state change, received as an untyped argument, to
 * Connection2.onDtlsStateChanged together with the bound session.
 */
package app.transport;

public class DtlsStateHandler implements ActionCallback {

    public final Connection2 session;

    public DtlsStateHandler(Connection2 session) {
        this.session = session;
    }

    @Override
    public void invoke(Object state) {
        DtlsTransport transport = (DtlsTransport) state;
        Connection2.onDtlsStateChanged(session, transport);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.Connection.processDtlsTransportStateChange";
    }
}
