package app.transport;

/**
 * ASN.1 INTEGER (universal tag 2), kept as its two's-complement bytes, most significant first.
 */
public class IntegerAttribute extends Attribute {
    public byte[] value;

    /** DER's minimal form of value: a leading byte the next one's sign makes redundant is dropped. */
    public IntegerAttribute(byte[] value) {
        this.value = value.length == 0 ? value : new java.math.BigInteger(value).toByteArray();
    }

    /** The minimal two's complement encoding of value. */
    public IntegerAttribute(long value) {
        this.value = java.math.BigInteger.valueOf(value).toByteArray();
    }

    /** The value (two's complement, big-endian) as a long; only its last 8 bytes count. */
    public long longValue() {
        return new java.math.BigInteger(value.length == 0 ? new byte[] {0} : value).longValue();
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
