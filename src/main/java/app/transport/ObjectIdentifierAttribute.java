/*
 * Encodes an OBJECT IDENTIFIER from its arcs into base-128 content bytes and prints it in dotted
 * form.
 */
package app.transport;

/**
 * ASN.1 OBJECT IDENTIFIER (universal tag 6), kept as its arcs.
 */
public class ObjectIdentifierAttribute extends Attribute {
    public long[] values;

    public ObjectIdentifierAttribute(long[] values) {
        this.values = values;
    }

    /** The first two arcs packed as 40 * first + second, then each arc in base 128. */
    @Override
    public byte[] getValueBytes() {
        ByteBuilder builder = new ByteBuilder();
        // Needs at least two arcs; 1.2.840 packs its first two into 42, the single byte 0x2A.
        appendArc(builder, 40 * values[0] + values[1]);
        for (int i = 2; i < values.length; i++) {
            appendArc(builder, values[i]);
        }
        return builder.toArray();
    }

    private static void appendArc(ByteBuilder builder, long arc) {
        // Counts the 7-bit groups the arc needs, up to 10, which covers all 64 bits; zero still
        // takes one group.
        int groups = 1;
        while (groups < 10 && (arc >>> (7 * groups)) != 0) {
            groups++;
        }
        // Most significant group first, with the high bit set on every group but the last, so 300
        // gives 0x82 then 0x2C.
        for (int i = groups - 1; i >= 0; i--) {
            int group = (int) ((arc >>> (7 * i)) & 0x7F);
            builder.append((byte) (i > 0 ? group | 0x80 : group));
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            text.append(i == 0 ? "" : ".").append(values[i]);
        }
        return text.toString();
    }

    @Override
    public void computeHeader(ParseState tag, ParseState tagClass, BooleanHolder constructed, BooleanHolder indefinite) {
        tag.value = 6;
        tagClass.value = 0;
        constructed.value = false;
        indefinite.value = false;
    }
}
