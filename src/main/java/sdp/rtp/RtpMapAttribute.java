/*
 * Maps an RTP payload type to its encoding name, clock rate and optional encoding parameters. It
 * also keeps the feedback attributes and format parameters that belong to that payload type. A
 * static table holds the entries for the static payload types, keyed by the payload number as a
 * string. The feedback methods read and write the FeedbackSet map, whose keys combine feedback
 * type, subtype and payload type.
 */
package sdp.rtp;

import app.transport.Booleans;
import app.transport.CodecMap;
import app.transport.Strings;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;
import sdp.attributes.Attribute;
import sdp.attributes.FormatParametersAttribute;
import sdp.rtcp.RtcpFeedbackAttribute;

/**
 * RTP map attribute.
 */
public class RtpMapAttribute extends Attribute {
    public int payloadType;
    public String encodingName;
    public int clockRate;
    public String encodingParameters;

    /**
     * Each instance gets its own empty set. setFeedbacks replaces its contents instead of swapping
     * the object.
     */
    public FeedbackSet feedbacks = new FeedbackSet();
    /**
     * This class does not read or write this field, so it starts null.
     */
    public FormatParametersAttribute parameters;

    @Override
    public String getValue() {
        StringBuilder sb = new StringBuilder();

        sb.append(Integer.valueOf(this.payloadType).toString());
        sb.append(" ");
        sb.append(this.encodingName);
        sb.append("/");
        sb.append(Integer.valueOf(this.clockRate).toString());

        // The parameters part is added only when present. For example, (0, "PCMU", 8000, null)
        // gives "0 PCMU/8000", while (10, "L16", 44100, "2") gives "10 L16/44100/2".
        if (!Strings.isNullOrEmpty(this.encodingParameters)) {
            sb.append("/");
            sb.append(this.encodingParameters);
        }

        return sb.toString();
    }

    /**
     * A list of RTP static payload types for easy retrieval.
     */
    public static CodecMap<String, RtpMapAttribute> codecs = new CodecMap<String, RtpMapAttribute>();

    static {
        // The table keys are the decimal payload numbers as strings, so payload 8 is looked up
        // with "8". Payload types 1, 2 and 19 to 24 have no entry.
        RtpMapAttribute.codecs.add("0", new RtpMapAttribute(0, "PCMU", 8000, null));
        RtpMapAttribute.codecs.add("3", new RtpMapAttribute(3, "GSM", 8000, null));
        RtpMapAttribute.codecs.add("4", new RtpMapAttribute(4, "G723", 8000, null));
        RtpMapAttribute.codecs.add("5", new RtpMapAttribute(5, "DVI4", 8000, null));
        RtpMapAttribute.codecs.add("6", new RtpMapAttribute(6, "DVI4", 16000, null));
        RtpMapAttribute.codecs.add("7", new RtpMapAttribute(7, "LPC", 8000, null));
        RtpMapAttribute.codecs.add("8", new RtpMapAttribute(8, "PCMA", 8000, null));
        RtpMapAttribute.codecs.add("9", new RtpMapAttribute(9, "G722", 8000, null));
        // Types 10 and 11 share the encoding name and clock rate. Only the "2" encoding parameter
        // sets 10 apart.
        RtpMapAttribute.codecs.add("10", new RtpMapAttribute(10, "L16", 44100, "2"));
        RtpMapAttribute.codecs.add("11", new RtpMapAttribute(11, "L16", 44100, null));
        RtpMapAttribute.codecs.add("12", new RtpMapAttribute(12, "QCELP", 8000, null));
        RtpMapAttribute.codecs.add("13", new RtpMapAttribute(13, "CN", 8000, null));
        RtpMapAttribute.codecs.add("14", new RtpMapAttribute(14, "MPA", 90000, null));
        RtpMapAttribute.codecs.add("15", new RtpMapAttribute(15, "G728", 8000, null));
        RtpMapAttribute.codecs.add("16", new RtpMapAttribute(16, "DVI4", 11025, null));
        RtpMapAttribute.codecs.add("17", new RtpMapAttribute(17, "DVI4", 22050, null));
        RtpMapAttribute.codecs.add("18", new RtpMapAttribute(18, "G729", 8000, null));
        RtpMapAttribute.codecs.add("25", new RtpMapAttribute(25, "CelB", 90000, null));
        RtpMapAttribute.codecs.add("26", new RtpMapAttribute(26, "JPEG", 90000, null));
        RtpMapAttribute.codecs.add("28", new RtpMapAttribute(28, "nv", 90000, null));
        RtpMapAttribute.codecs.add("31", new RtpMapAttribute(31, "H261", 90000, null));
        RtpMapAttribute.codecs.add("32", new RtpMapAttribute(32, "MPV", 90000, null));
        RtpMapAttribute.codecs.add("33", new RtpMapAttribute(33, "MP2T", 90000, null));
        RtpMapAttribute.codecs.add("34", new RtpMapAttribute(34, "H263", 90000, null));
    }

    /**
     * Matching uses only the feedback type and subtype, not the payload type. The search runs over
     * the getFeedbacks snapshot, so when several entries match, which one is returned follows the
     * map's iteration order.
     */
    public RtcpFeedbackAttribute findFeedback(String feedbackType, String subtype) {
        for (RtcpFeedbackAttribute item: this.getFeedbacks())
            if ((item != null) && Booleans.areEqual(item.feedbackType, feedbackType) && Booleans.areEqual(item.subtype, subtype))
                return item;
        return null;
    }

    /**
     * Returns a new array of the map's values, so changing the array does not change the set. The
     * order follows HashMap iteration and is not the insertion order.
     */
    public RtcpFeedbackAttribute[] getFeedbacks() {
        return this.feedbacks.entries.values().toArray(new RtcpFeedbackAttribute[0]);
    }

    public boolean containsFeedback(RtcpFeedbackAttribute item) {
        // Unlike findFeedback, this lookup goes through the composite key, so the item's payload
        // type must also match.
        return this.feedbacks.entries.containsKey(this.feedbacks.key(item.payloadType, item.feedbackType, item.subtype));
    }

    public void setFeedbacks(RtcpFeedbackAttribute[] list) {
        // Clearing first makes this a full replacement. Duplicate keys in the list then collapse
        // to their first occurrence through add.
        this.feedbacks.entries.clear();

        for (RtcpFeedbackAttribute item: list)
            this.feedbacks.add(item);
    }

    public RtpMapAttribute() {
        this.type = AttributeType.RtpMapAttribute;
        this.mode = AttributeMode.IdenticalPerPT;
    }

    public RtpMapAttribute(int payloadType, String encodingName, int clockRate, String encodingParameters) {
        this.type = AttributeType.RtpMapAttribute;
        this.mode = AttributeMode.IdenticalPerPT;

        // Only the encoding name is checked for null. The no-argument constructor leaves it null,
        // which getValue would write as "null".
        if (encodingName == null)
            throw new RuntimeException(new Exception("formatName cannot be null."));

        this.payloadType = payloadType;
        this.encodingName = encodingName;
        this.clockRate = clockRate;
        this.encodingParameters = encodingParameters;
    }
}
