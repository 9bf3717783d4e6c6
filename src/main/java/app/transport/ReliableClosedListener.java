package app.transport;

/**
 * Passes a state change of the ReliableDataTransport to the connection's handler; getId names that handler, so
 * the callback can be found again in a handler list.
 */
public class ReliableClosedListener implements ActionCallback<ReliableDataTransport> {
    public final Connection2 connection;

    public ReliableClosedListener(Connection2 connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(ReliableDataTransport sender) {
        Connection2.onReliableStateChanged(connection, sender);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.Connection.processReliableDataTransportStateChange";
    }
}
