package app.transport.sdp.ice;

/** The fields of an SDP "candidate" attribute (RFC 8839 5.1), as IceCandidate reads and writes them. */
public class CandidateAttribute {
    public String foundation;
    public int component = 1;
    /** "udp" or "tcp" (as written). */
    public String protocol = "udp";
    public long priority;
    public String address;
    public int port;
    /** "host", "srflx", "prflx" or "relay". */
    public String type = "host";
    public String relatedAddress;
    public int relatedPort = -1;
}
