/*
 * Builds the SCTP Padding parameter as bytes: type, length, zero fill, then alignment padding.
 */
package app.transport;

/**
 * SCTP parameter 0x8005, Padding (RFC 4820): length bytes, header included, that carry nothing.
 */
public class PadParameter extends SctpParameter {
    public int padLength;

    public PadParameter(int padLength) {
        super.length = 0x8005;
        this.padLength = padLength;
    }

    @Override
    public byte[] encode() {
        ByteBuilder byteBuilder = new ByteBuilder();
        byteBuilder.append(ByteCodec.encodeInt(super.length, false));
        byteBuilder.append(ByteCodec.encodeInt(padLength, false));
        // padLength counts the 4 header bytes, so 10 gives 6 zeros; below 4 the array size is
        // negative and Java throws.
        byteBuilder.append(new byte[padLength - 4]);
        byteBuilder.append(new byte[ByteLengths.getPadding(byteBuilder.size)]);
        return byteBuilder.toByteArray();
    }
}
