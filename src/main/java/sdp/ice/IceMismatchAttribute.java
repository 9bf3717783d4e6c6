/*
 * Declares a flag-style ICE attribute in Normal mode that has no value part.
 */
package sdp.ice;

import sdp.attributes.Attribute;
import sdp.attributes.AttributeMode;
import sdp.attributes.AttributeType;

/**
 * ICE mismatch attribute.
 */
public class IceMismatchAttribute extends Attribute {
    @Override
    public String getValue() {
        // The null value marks a flag attribute written by name alone.
        return null;
    }

    public IceMismatchAttribute() {
        this.type = AttributeType.IceMismatchAttribute;
        this.mode = AttributeMode.Normal;
    }
}
