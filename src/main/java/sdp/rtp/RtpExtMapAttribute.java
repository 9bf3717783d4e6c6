/*
 * Models an RTP header extension mapping: a numeric id, an optional direction, the extension URI
 * and optional extra attributes. These parts are written in that order, separated by spaces.
 */
package sdp.rtp;

import app.transport.Booleans;
import app.transport.ChannelUtils;
import app.transport.Strings;
import app.transport.StreamDirection;
import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

/**
 * RTP extended map attribute.
 */
public class RtpExtMapAttribute extends Attribute {
    public int id;
    public String uri;
    /**
     * The direction starts as Unset, so the direction suffix is left out unless a constructor or
     * caller sets one.
     */
    public StreamDirection direction = StreamDirection.Unset;
    public String attributes;

    @Override
    public String getValue() {
        StringBuilder sb = new StringBuilder();
        sb.append(Integer.valueOf(this.id).toString());

        // A set direction is added to the id after a slash, in the form id/direction. An Unset
        // direction leaves just the id.
        if (!Booleans.areEqual(this.direction, StreamDirection.Unset)) {
            sb.append("/").append(ChannelUtils.formatDirection(this.direction));
        }

        sb.append(" ").append(this.uri);

        // Null or empty attributes are omitted entirely. For example, id 3 with no direction and
        // no attributes gives "3" followed by the URI.
        if (!Strings.isNullOrEmpty(this.attributes))
            sb.append(" ").append(this.attributes);

        return sb.toString();
    }

    public RtpExtMapAttribute() {
        super();
        this.type = AttributeType.RtpExtMapAttribute;
        this.mode = AttributeMode.Special;
    }

    public RtpExtMapAttribute(int id, String uri) {
        super();
        this.type = AttributeType.RtpExtMapAttribute;
        this.mode = AttributeMode.Special;
        this.id = id;
        this.uri = uri;
    }

    public RtpExtMapAttribute(int id, String uri, StreamDirection direction) {
        super();
        this.type = AttributeType.RtpExtMapAttribute;
        this.mode = AttributeMode.Special;
        this.id = id;
        this.uri = uri;
        this.direction = direction;
    }
}
