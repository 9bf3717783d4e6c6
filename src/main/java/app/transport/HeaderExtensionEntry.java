package app.transport;

/**
 * One negotiated RTP header extension (an SDP extmap line): its local id, URI, direction and name.
 */
public class HeaderExtensionEntry {
    public int id;
    public String uri;
    public StreamDirection direction;
    public String name;
    public HeaderExtensionType type;

    public HeaderExtensionEntry(String uri, StreamDirection direction, String name, int id) {
        this.uri = uri;
        this.direction = direction;
        this.name = name;
        this.id = id;
        this.type = typeOf(uri);
    }

    /** The type of extension a URI names (RFC 8285, RFC 8843, RFC 8852); Unknown for any other. */
    public static HeaderExtensionType typeOf(String uri) {
        if (uri == null) {
            return HeaderExtensionType.Unknown;
        }
        switch (uri) {
            case "http://www.webrtc.org/experiments/rtp-hdrext/abs-send-time":
                return HeaderExtensionType.AbsSendTime;
            case "urn:ietf:params:rtp-hdrext:sdes:rtp-stream-id":
                return HeaderExtensionType.SdesRtpStreamId;
            case "urn:ietf:params:rtp-hdrext:sdes:repaired-rtp-stream-id":
                return HeaderExtensionType.SdesRepairedRtpStreamId;
            case "urn:ietf:params:rtp-hdrext:sdes:mid":
                return HeaderExtensionType.SdesMid;
            default:
                return HeaderExtensionType.Unknown;
        }
    }
}
