package app.transport;

/**
 * The default WebSocket registry: no WebSocket implementation is registered for any URL, so RemoteResolver builds
 * its own DefaultSocketConnection.
 */
public final class SocketConnectionFactory implements Invocable<String, SocketConnection> {
    @Override
    public SocketConnection invoke(String url) {
        return null;
    }
}
