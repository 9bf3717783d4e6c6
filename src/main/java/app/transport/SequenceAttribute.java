/*
 * Supplies what encoding a sequence needs: value bytes from all elements in array order, and
 * header fields written into the caller's holders.
 */
package app.transport;

/**
 * ASN.1 SEQUENCE (universal tag 16): its elements encoded one after another.
 */
public class SequenceAttribute extends Attribute {
    public Attribute[] elements;

    public SequenceAttribute(Attribute[] elements) {
        this.elements = elements;
    }

    @Override
    public byte[] getValueBytes() {
        ByteBuilder builder = new ByteBuilder();
        for (Attribute element : elements) {
            // Each element adds its whole tag, length and value, so nested sequences keep their
            // own headers.
            builder.append(element.encode().toArray());
        }
        return builder.toArray();
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        tag.value = 16;
        tagClass.value = 0;
        // Constructed because the value holds encoded elements, not raw content.
        constructed.value = true;
        indefinite.value = false;
    }
}
