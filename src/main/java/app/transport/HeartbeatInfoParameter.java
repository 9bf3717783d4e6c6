/*
 * Serializes heartbeat data as an SCTP parameter: type, length, the info bytes, then zero padding.
 */
package app.transport;

/**
 * SCTP parameter 1, Heartbeat Info: sender-specific data that the HEARTBEAT ACK returns.
 */
public class HeartbeatInfoParameter extends SctpParameter {
    public byte[] info;

    public HeartbeatInfoParameter(byte[] info) {
        // super.length holds the parameter type, which encode writes first.
        super.length = 1;
        this.info = info;
    }

    @Override
    public byte[] encode() {
        ByteBuilder byteBuilder = new ByteBuilder();
        byteBuilder.append(ByteCodec.encodeInt(super.length, false));
        // The length counts the header and the info but not the padding, so 5 info bytes give 9.
        byteBuilder.append(ByteCodec.encodeInt(this.info.length + 4, false));
        byteBuilder.append(this.info);
        byteBuilder.append(new byte[ByteLengths.getPadding(byteBuilder.size)]);
        return byteBuilder.toByteArray();
    }
}
