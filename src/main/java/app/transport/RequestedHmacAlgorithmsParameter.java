package app.transport;

/**
 * SCTP parameter 32772, Requested HMAC Algorithm: the 16-bit HMAC identifiers the sender accepts, most preferred first.
 */
public class RequestedHmacAlgorithmsParameter extends SctpParameter {
    public int[] algorithms;

    public RequestedHmacAlgorithmsParameter(int[] algorithms) {
        super.length = 32772;
        this.algorithms = algorithms;
    }

    @Override
    public byte[] encode() {
        ByteBuilder byteBuilder = new ByteBuilder();
        byteBuilder.append(ByteCodec.encodeInt(super.length, false));
        byteBuilder.append(ByteCodec.encodeInt(2 * this.algorithms.length + 4, false));
        for (int value : this.algorithms) {
            byteBuilder.append(ByteCodec.encodeInt(value, false));
        }
        byteBuilder.append(new byte[ByteLengths.getPadding(byteBuilder.size)]);
        return byteBuilder.toByteArray();
    }
}
