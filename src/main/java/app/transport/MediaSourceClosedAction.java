package app.transport;

/**
 * The connection's RTP listener state handler, as the connection adds it to a stopped listener:
 * each state change of the listener goes to Connection2.onMediaStateChanged.
 */
public class MediaSourceClosedAction implements ActionCallback {
    public final Connection2 connection;

    public MediaSourceClosedAction(Connection2 connection) {
        this.connection = connection;
    }

    @Override
    public void invoke(Object source) {
        Connection2.onMediaStateChanged(connection, (EventSource) source);
    }

    @Override
    public String getId() {
        return "fm.lanvozo.Connection.processRtpListenerStateChange";
    }
}
