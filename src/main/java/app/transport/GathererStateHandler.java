package app.transport;

public class GathererStateHandler implements ActionCallback {

    public final ConnectionCore connection;

    public GathererStateHandler(ConnectionCore connection)
    {
        this.connection = connection;
    }

    @Override
    public void invoke(Object object) {
        // The payload must be a GathererState. It is forwarded with the owning connection.
        GathererState state = ((GathererState) ((Object)object));
        ConnectionCore.processGathererStateChange(connection, state);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.Connection.processGathererStateChange";
    }
}
