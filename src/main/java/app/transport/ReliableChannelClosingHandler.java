package app.transport;

/**
 * Passes a state change of the DataChannel to the connection's handler; getId names that handler, so
 * the callback can be found again in a handler list.
 */
public class ReliableChannelClosingHandler implements ActionCallback<DataChannel> {
    public final Connection2 connection;

    public ReliableChannelClosingHandler(Connection2 connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(DataChannel sender) {
        Connection2.onIceStateChanged(connection, sender);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.Connection.processReliableDataChannelStateChange";
    }
}
