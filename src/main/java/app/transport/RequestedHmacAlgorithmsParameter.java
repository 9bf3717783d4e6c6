/*
 * Encodes the Requested HMAC Algorithm parameter: first the type kept in super.length, then a
 * length counting a 4-byte header plus two bytes per identifier, then the identifiers and zero
 * padding.
 */
package app.transport;

/**
 * SCTP parameter 32772, Requested HMAC Algorithm: the 16-bit HMAC identifiers the sender accepts, most preferred first.
 */
public class RequestedHmacAlgorithmsParameter extends SctpParameter {
    public int[] typeIds;

    public RequestedHmacAlgorithmsParameter(int[] typeIds) {
        super.length = 32772;
        this.typeIds = typeIds;
    }

    @Override
    public byte[] encode() {
        ByteBuilder byteBuilder = new ByteBuilder();
        byteBuilder.append(ByteCodec.encodeInt(super.length, false));
        // For example, three identifiers give a length of 10; the padding is not counted.
        byteBuilder.append(ByteCodec.encodeInt(2 * this.typeIds.length + 4, false));
        for (int value : this.typeIds) {
            byteBuilder.append(ByteCodec.encodeInt(value, false));
        }
        byteBuilder.append(new byte[ByteLengths.getPadding(byteBuilder.size)]);
        return byteBuilder.toByteArray();
    }
}
