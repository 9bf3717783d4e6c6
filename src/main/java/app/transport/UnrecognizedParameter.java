/*
 * Builds the SCTP Unrecognized Parameter parameter. It encodes each held parameter in turn, joins
 * the results into one body, and prefixes that body with the type value and the total length.
 */
package app.transport;

/**
 * SCTP parameter 8, Unrecognized Parameter: parameters of an INIT that the INIT ACK reports back.
 */
public class UnrecognizedParameter extends SctpParameter {
    public SctpParameter[] parameters;

    /**
     * The type value 8 is kept in the inherited length field, and encode writes that field first,
     * in the type position.
     */
    public UnrecognizedParameter(SctpParameter[] parameters) {
        super.length = 8;
        this.parameters = parameters;
    }

    @Override
    public byte[] encode() {
        ByteBuilder body = new ByteBuilder();
        for (SctpParameter parameter : parameters) {
            body.append(parameter.encode());
        }
        ByteBuilder byteBuilder = new ByteBuilder();
        byteBuilder.append(ByteCodec.encodeInt(super.length, false));
        // The length is the body size plus 4. For example, a single 8-byte inner parameter gives
        // 12.
        byteBuilder.append(ByteCodec.encodeInt(body.size + 4, false));
        byteBuilder.append(body.toByteArray());
        return byteBuilder.toByteArray();
    }
}
