package app.transport;

import fm.lanvozo.IceServer;

public final class IceServerFactory implements ValueFactory {
    @Override
    public Object invoke() {
        // Each call returns a new IceServer.
        return new IceServer();
    }
}
