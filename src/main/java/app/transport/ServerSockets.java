package app.transport;

import fm.lanvozo.IceServer;

/** Stream sockets opened to a TURN server over TCP, handed to the related gatherer. */
public class ServerSockets {
    public StreamSocket[] sockets;
    public IceServer server;

    public ServerSockets(StreamSocket[] sockets, IceServer server) {
        this.sockets = sockets;
        this.server = server;
    }
}
