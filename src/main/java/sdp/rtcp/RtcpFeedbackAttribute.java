/*
 * Models one RTCP feedback capability for a payload type. The value is built from the payload
 * type, or "*" for all types, then the feedback type and an optional subtype.
 */
package sdp.rtcp;

import app.transport.Strings;
import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

/**
 * RTCP Feedback attribute.
 */
public class RtcpFeedbackAttribute extends Attribute {
    public int payloadType;
    public String feedbackType;
    public String subtype;

    @Override
    public String getValue() {
        String format;
        // A payload type of -1 means every payload type and is written as "*". The no-argument
        // constructor leaves the payload type at 0, which is written as "0".
        if (this.payloadType == -1)
            format = "*";
        else
            format = Integer.valueOf(this.payloadType).toString();

        // A null subtype drops the third field. For example, 96, "nack", "pli" gives "96 nack
        // pli", and -1, "nack", null gives "* nack".
        if (this.subtype == null)
            return Strings.formatPair("{0} {1}", format, this.feedbackType);
        else
            return Strings.formatTriple("{0} {1} {2}", format, this.feedbackType, this.subtype);
    }

    public RtcpFeedbackAttribute() {
        super();
        this.type = AttributeType.RtcpFeedbackAttribute;
        this.mode = AttributeMode.IdenticalPerPT;
    }

    public RtcpFeedbackAttribute(int payloadType, String feedbackType, String subtype) {
        super();
        this.type = AttributeType.RtcpFeedbackAttribute;
        this.mode = AttributeMode.IdenticalPerPT;
        this.payloadType = payloadType;
        this.feedbackType = feedbackType;
        this.subtype = subtype;
    }
}
