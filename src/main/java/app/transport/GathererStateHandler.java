package app.transport;

public class GathererStateHandler implements ActionCallback {

    public final Connection2 connection;

    public GathererStateHandler(Connection2 connection)
    {
        this.connection = connection;
    }

    @Override
    public void invoke(Object object) {
        // The payload must be the IceGatherer whose state changed. It is forwarded with the owning
        // connection.
        Connection2.onGathererStateChanged(connection, (IceGatherer) object);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.Connection.processGathererStateChange";
    }
}
