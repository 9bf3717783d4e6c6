package app.transport;

/** A server reflexive candidate: the address a STUN server saw for the host candidate it was gathered from. */
public class ReflexiveCandidate extends IceCandidate {
    /** The host candidate whose socket sends for this one. */
    public IceCandidate baseCandidate;

    public ReflexiveCandidate(Object lock, String foundation, CandidateProtocol protocol, String address, int port,
                              IceCandidate baseCandidate) {
        super(lock, foundation, protocol, address, port, CandidateType.ServerReflexive, baseCandidate.address, baseCandidate.port);
        this.baseCandidate = baseCandidate;
        this.socketManager = baseCandidate.socketManager;
    }
}
