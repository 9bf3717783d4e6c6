package app.transport;

/**
 * An ICE candidate's transport address and how it was learned (RFC 8445 5.1): what the gatherer's candidate mapper
 * (IceGatherOptions.candidateMapper) and the SDP carry.
 */
public class Candidate {
    public String foundation;
    public CandidateProtocol protocol = CandidateProtocol.Udp;
    public String address;
    public int port;
    public CandidateType type = CandidateType.Host;
    public String relatedAddress;
    public int relatedPort = -1;
    public long priority;
}
