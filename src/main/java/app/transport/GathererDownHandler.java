package app.transport;

public class GathererDownHandler implements ActionCallback {

    public final Connection2 connection;

    public GathererDownHandler(Connection2 target) {
        connection = target;
    }

    /**
     * response must be the TrackedEvent that runs this action; the stored connection is passed to
     * the static handler.
     */
    @Override
    public void invoke(Object response) {
        Connection2.onShutdownTimer(
                connection,
                (TrackedEvent) response);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.Connection.verifyGatherersDown";
    }

}
