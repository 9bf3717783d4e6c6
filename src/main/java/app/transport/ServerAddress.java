package app.transport;

/** A STUN or TURN server's transport address. */
public class ServerAddress {
    public String address;
    public int port;

    public ServerAddress(String address, int port) {
        this.address = address;
        this.port = port;
    }

    @Override
    public String toString() {
        return address + ":" + port;
    }
}
