/*
 * Encodes an ASN.1 SET. Its value is each element's complete encoding joined in array order, and
 * its header is always a universal, constructed, definite-length tag 17.
 */
package app.transport;

/**
 * ASN.1 SET (universal tag 17): its elements encoded one after another.
 */
public class SetAttribute extends Attribute {
    public Attribute[] elements;

    public SetAttribute(Attribute[] elements) {
        this.elements = elements;
    }

    @Override
    public byte[] getValueBytes() {
        ByteBuilder builder = new ByteBuilder();
        // Elements are written in the order the array gives them, and an empty array gives an
        // empty value.
        for (Attribute element : elements) {
            builder.append(element.encode().toArray());
        }
        return builder.toArray();
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        tag.value = 17;
        tagClass.value = 0;
        constructed.value = true;
        indefinite.value = false;
    }
}
