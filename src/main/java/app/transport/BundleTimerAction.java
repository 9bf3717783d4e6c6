package app.transport;

import fm.lanvozo.IAction1;

/**
 * The connection's minute timer: each run has the connection look over its certificates, which
 * renews those close to expiry (see Connection2.getCertificates).
 */
public class BundleTimerAction implements IAction1<TrackedEvent> {
    public final Connection2 connection;

    public BundleTimerAction(Connection2 connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(TrackedEvent event) {
        connection.getCertificates();
    }
}
