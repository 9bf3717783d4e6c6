package sdp.ice;

/**
 * Remote ICE candidate attribute data item.
 */
public class RemoteCandidate {
    public int component; // Component ID ...rtp/rtcp
    public String address; // Connection address
    public int port; // Connection port

    @Override
    public String toString() {
        return Integer.valueOf(this.component).toString() + " " + this.address + " " + Integer.valueOf(this.port).toString();
    }

    public RemoteCandidate(int component, String address, int port) {
        // Only address is checked; component and port are not range-checked.
        if (address == null)
            throw new RuntimeException(new Exception("connectionAddress cannot be null."));

        this.component = component;
        this.address = address;
        this.port = port;
    }
}
