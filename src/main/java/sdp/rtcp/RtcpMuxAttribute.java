package sdp.rtcp;

import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

/**
 * Indicates support for the multiplexing of RTP data and control packets on a single port.
 */
public class RtcpMuxAttribute extends Attribute {
    @Override
    public String getValue() {
        return null;
    }

    public RtcpMuxAttribute() {
        this.type = AttributeType.RtcpMuxAttribute;
        this.mode = AttributeMode.Identical;
    }
}
