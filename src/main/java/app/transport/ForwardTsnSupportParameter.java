package app.transport;

/**
 * SCTP parameter 0xC000, Forward-TSN-Supported (RFC 3758): present when the sender supports
 * partial reliability. It has no value.
 */
public class ForwardTsnSupportParameter extends SctpParameter {
    public boolean enabled;

    public ForwardTsnSupportParameter(boolean enabled) {
        super.length = 0xC000;
        this.enabled = enabled;
    }

    @Override
    public byte[] encode() {
        ByteBuilder byteBuilder = new ByteBuilder();
        byteBuilder.append(ByteCodec.encodeInt(super.length, false));
        byteBuilder.append(ByteCodec.encodeInt(4, false));
        return byteBuilder.toByteArray();
    }
}
