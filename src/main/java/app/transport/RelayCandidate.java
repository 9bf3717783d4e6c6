package app.transport;

/** A relayed candidate: an address allocated on a TURN server for a host candidate. */
public class RelayCandidate extends IceCandidate {
    public IceCandidate baseCandidate;
    /** The round trip time to the relay server in ms, -1 until measured. */
    public int relayRoundTripTime = -1;

    public RelayCandidate(Object lock, String foundation, CandidateProtocol protocol, String address, int port,
                          IceCandidate baseCandidate) {
        super(lock, foundation, protocol, address, port, CandidateType.Relayed, baseCandidate.address, baseCandidate.port);
        this.baseCandidate = baseCandidate;
        this.socketManager = baseCandidate.socketManager;
    }
}
