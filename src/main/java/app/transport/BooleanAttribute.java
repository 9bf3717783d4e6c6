package app.transport;

/**
 * ASN.1 BOOLEAN (universal tag 1): one byte, 0xFF for true as DER requires.
 */
public class BooleanAttribute extends Attribute {
    public boolean value;

    public BooleanAttribute(boolean value) {
        this.value = value;
    }

    @Override
    public byte[] getValueBytes() {
        return new byte[] {(byte) (value ? 0xFF : 0x00)};
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        tag.value = 1;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }
}
