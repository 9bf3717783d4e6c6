/*
 * Encodes error cause 8 as its code, its length and the joined encodings of the reported
 * parameters.
 */
package app.transport;

/**
 * SCTP error cause 8, Unrecognized Parameters: the parameters of an INIT that were not understood.
 */
public class UnrecognizedParameters extends NackEntry {
    public SctpParameter[] parameters;

    public UnrecognizedParameters(SctpParameter[] parameters) {
        this.causeCode = 8;
        this.parameters = parameters;
    }

    @Override
    public byte[] toBytes() {
        // The parameters are encoded first so that their combined size is known before the length
        // field is written.
        ByteBuilder body = new ByteBuilder();
        for (SctpParameter parameter : parameters) {
            body.append(parameter.encode());
        }
        ByteBuilder bb = new ByteBuilder();
        bb.append(ByteCodec.toUint16(this.causeCode, false));
        // The length counts the two 16-bit header fields (4 bytes) plus the body. For example,
        // parameters of 8 and 12 bytes give 24.
        bb.append(ByteCodec.toUint16(4 + body.size, false));
        bb.append(body.toByteArray());
        return bb.toByteArray();
    }
}
