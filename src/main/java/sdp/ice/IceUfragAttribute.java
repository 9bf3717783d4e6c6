/*
 * Holds the ICE username fragment for the transport. Each constructor path checks that the length
 * is between 4 and 256 characters.
 */
package sdp.ice;

import app.transport.Strings;
import app.transport.Uuid;
import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

/**
 * ICE username fragment attribute.
 */
public class IceUfragAttribute extends Attribute {
    public String ufrag;

    @Override
    public String getValue() {
        return this.ufrag;
    }

    public IceUfragAttribute() {
        // The default keeps the first eight characters of a generated identifier with its hyphens
        // removed. That length passes the 4 to 256 check.
        this(
            Strings.substring(
                Uuid.generate()
                    .toString()
                    .replace("-",""),
            0, 8)
        );
    }

    public IceUfragAttribute(String ufrag) {
        this.type = AttributeType.IceUfragAttribute;

        // The ufrag must have at least 4 characters and no more than 256.
        if (ufrag.length() < 4 || ufrag.length() > 256)
            throw new RuntimeException(new Exception("ufrag must be at least 4 characters long up to 256 characters."));

        this.mode = AttributeMode.Transport;
        this.ufrag = ufrag;
    }
}
