package app.transport;

/** The local transport a STUN request arrived on: the local candidate's address and port. */
public class TransportInfo {
    public IceCandidate localCandidate;

    public TransportInfo(IceCandidate localCandidate) {
        this.localCandidate = localCandidate;
    }
}
