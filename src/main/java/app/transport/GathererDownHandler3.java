package app.transport;

/** The connection's local candidate handler as registered once the connection is closed. */
public class GathererDownHandler3 implements Callback {
    public final Connection2 connection;

    public GathererDownHandler3(Connection2 connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(Object gatherer, Object candidate) {
        Connection2.sendCandidates(connection, (IceGatherer) gatherer, (IceCandidate) candidate);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.Connection.processNewLocalCandidate";
    }
}
