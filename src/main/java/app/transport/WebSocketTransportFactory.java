package app.transport;

/**
 * The default WebSocket transport registry: no transport is registered for any URL, so the signalling client
 * builds a RemoteResolver for it.
 */
public final class WebSocketTransportFactory implements Invocable<String, RemoteResolver> {
    @Override
    public RemoteResolver invoke(String url) {
        return null;
    }
}
