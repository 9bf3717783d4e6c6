/*
 * Supplies the value bytes and the fixed header fields that an ASN.1 encoder needs for a
 * UTF8String.
 */
package app.transport;

/**
 * ASN.1 UTF8String (universal tag 12), its text encoded as UTF-8.
 */
public class Utf8StringAttribute extends Attribute {
    public String value;

    public Utf8StringAttribute(String value) {
        this.value = value;
    }

    @Override
    public byte[] getValueBytes() {
        // The byte count, not the character count, sets the encoded length. For example, "é" is
        // one character but two bytes.
        return IdGenerator2.encodeUtf8(this.value);
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        tag.value = 12;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }
}
