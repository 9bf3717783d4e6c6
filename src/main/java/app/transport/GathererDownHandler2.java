package app.transport;

/** The connection's gatherer state handler as registered once the connection is closed. */
public class GathererDownHandler2 implements ActionCallback {
    public final Connection2 connection;

    public GathererDownHandler2(Connection2 connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(Object gatherer) {
        Connection2.onGathererStateChanged(connection, (IceGatherer) gatherer);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.Connection.processGathererStateChange";
    }
}
