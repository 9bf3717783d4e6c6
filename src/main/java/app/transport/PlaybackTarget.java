package app.transport;

/**
 * ASN.1 INTEGER (universal tag 2), kept as its two's-complement bytes, most significant first.
 */
public class PlaybackTarget extends Attribute {
    public byte[] value;

    public PlaybackTarget(byte[] value) {
        this.value = value;
    }

    @Override
    public byte[] getValueBytes() {
        return value;
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        tag.value = 2;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }
}
