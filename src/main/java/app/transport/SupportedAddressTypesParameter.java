/*
 * Encodes an SCTP Supported Address Types parameter. It writes the code stored in length (12), a
 * length field, each address type in array order, then zero padding from ByteLengths.getPadding.
 */
package app.transport;

/**
 * SCTP parameter 12, Supported Address Types: the 16-bit address parameter types the sender accepts.
 */
public class SupportedAddressTypesParameter extends SctpParameter {
    public int[] addressTypes;

    public SupportedAddressTypesParameter(int[] addressTypes) {
        super.length = 12;
        this.addressTypes = addressTypes;
    }

    @Override
    public byte[] encode() {
        ByteBuilder byteBuilder = new ByteBuilder();
        byteBuilder.append(ByteCodec.encodeInt(super.length, false));
        // The length counts 4 header bytes plus 2 per type and leaves out the padding, so two
        // types give 8.
        byteBuilder.append(ByteCodec.encodeInt(2 * this.addressTypes.length + 4, false));
        for (int value : this.addressTypes) {
            byteBuilder.append(ByteCodec.encodeInt(value, false));
        }
        byteBuilder.append(new byte[ByteLengths.getPadding(byteBuilder.size)]);
        return byteBuilder.toByteArray();
    }
}
