/*
 * Encodes ASN.1 NULL as fixed header values and empty content.
 */
package app.transport;

/**
 * ASN.1 NULL (universal tag 5): no content.
 */
public class NullAttribute extends Attribute {
    @Override
    public byte[] getValueBytes() {
        return new byte[0];
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        // Universal class, primitive, definite length, whatever the instance.
        tag.value = 5;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }
}
