/*
 * Declares a flag-style ICE attribute in Normal mode that has no value part.
 */
package sdp.ice;

import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

/**
 * ICE Lite attribute.
 */
public class IceLiteAttribute extends Attribute {
    @Override
    public String getValue() {
        // The null value marks a flag attribute written by name alone.
        return null;
    }

    public IceLiteAttribute() {
        this.type = AttributeType.IceLiteAttribute;
        this.mode = AttributeMode.Normal;
    }
}
