package app.transport;

/**
 * Set on the master stream of a synchronization group: the connection and the group's slave
 * streams, which the master's rendering is synchronized with.
 */
public class SyncHandler {
    public final Connection2 connection;

    public final MediaGroup[] slaves;

    public SyncHandler(Connection2 connection, MediaGroup[] slaves) {
        this.connection = connection;
        this.slaves = slaves;
    }
}
