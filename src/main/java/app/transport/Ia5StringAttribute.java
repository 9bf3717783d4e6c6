/*
 * Encodes an IA5String value as UTF-8 bytes and reports its ASN.1 header as universal class (0),
 * tag 22, primitive and of definite length.
 */
package app.transport;

/**
 * ASN.1 IA5String (universal tag 22), its text encoded as UTF-8.
 */
public class Ia5StringAttribute extends Attribute {
    public String value;

    public Ia5StringAttribute(String value) {
        this.value = value;
    }

    @Override
    public byte[] getValueBytes() {
        return IdGenerator2.encodeUtf8(this.value);
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        tag.value = 22;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }
}
