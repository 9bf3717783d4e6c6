package app.transport;

import fm.lanvozo.IAction1;

import java.util.ArrayList;

/**
 * Raises a DTLS transport's state change to each of its state-change handlers. A copy of the
 * list is iterated, so handlers may add or remove handlers while it runs.
 */
public class DtlsTransportStateChangeEvent implements IAction1<DtlsTransport> {
    public final DtlsTransport transport;

    public DtlsTransportStateChangeEvent(DtlsTransport transport) {
        this.transport = transport;
    }

    @Override
    public void invoke(DtlsTransport sender) {
        for (IAction1<DtlsTransport> handler : new ArrayList<IAction1<DtlsTransport>>(transport.stateChangeHandlers)) {
            handler.invoke(sender);
        }
    }
}
