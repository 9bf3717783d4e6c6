package app.transport;

/**
 * ASN.1 BIT STRING (universal tag 3), its bits kept as text of 0s and 1s.
 */
public class BitStringAttribute extends Attribute {
    public String bits;

    public BitStringAttribute(String bits) {
        this.bits = bits;
    }

    /** The bits of data, most significant first. */
    public BitStringAttribute(byte[] data) {
        StringBuilder text = new StringBuilder(data.length * 8);
        for (byte b : data) {
            for (int i = 7; i >= 0; i--) {
                text.append(((b >> i) & 1) == 1 ? '1' : '0');
            }
        }
        this.bits = text.toString();
    }

    /** The bits as bytes (the last one padded with zero bits). */
    public byte[] getValue() {
        byte[] content = getValueBytes();
        return ArrayUtils.copyBytesRange(content, 1, content.length - 1);
    }

    /** The count of unused bits in the last byte, then the bits, most significant first. */
    @Override
    public byte[] getValueBytes() {
        int pads = (8 - bits.length() % 8) % 8;
        StringBuilder padded = new StringBuilder(bits);
        for (int i = 0; i < pads; i++) {
            padded.append('0');
        }
        byte[] data = padded.length() == 0 ? new byte[0] : ByteCodec.parseBinary(padded.toString());
        byte[] result = new byte[data.length + 1];
        result[0] = (byte) pads;
        System.arraycopy(data, 0, result, 1, data.length);
        return result;
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        tag.value = 3;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }
}
