/*
 * Holds text as an ASN.1 GeneralString: getValueBytes gives its UTF-8 content, and computeHeader
 * fills the caller's header holders.
 */
package app.transport;

/**
 * ASN.1 GeneralString (universal tag 27), its text encoded as UTF-8.
 */
public class GeneralStringAttribute extends Attribute {
    public String value;

    public GeneralStringAttribute(String value) {
        this.value = value;
    }

    @Override
    public byte[] getValueBytes() {
        return IdGenerator2.encodeUtf8(this.value);
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        // Tag 27, universal class 0, primitive, definite length: the header is the same for every
        // value.
        tag.value = 27;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }
}
