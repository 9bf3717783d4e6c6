package app.transport;

/** Where received data came from: the remote address and port. */
public class ReceiveContext {
    public String remoteAddress;
    public int remotePort;

    public ReceiveContext(String remoteAddress, int remotePort) {
        this.remoteAddress = remoteAddress;
        this.remotePort = remotePort;
    }
}
