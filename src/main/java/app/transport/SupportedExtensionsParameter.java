package app.transport;

/**
 * Supported extensions parameter.
 * 
 */
public class SupportedExtensionsParameter extends SctpParameter {

    /**
     * Creates a new instance.
     * 
     * @param payload
     *            The parameter payload.
     */
    public SupportedExtensionsParameter(byte[] payload) {
        // This field is written first by encode, ahead of the declared length.
        length = 32776;
        this.payload = payload;
    }

    /**
     * The parameter payload.
     */
    public byte[] payload;

    /**
     * Encodes the instance.
     * 
     * @return The encoded parameter.
     */
    @Override
    public byte[] encode() {
        ByteBuilder buf = new ByteBuilder();

        // length
        buf.appendBytes(ByteCodec.encodeInt(length, false));

        // parameter length
        buf.appendBytes(ByteCodec.encodeInt(payload.length + 4, false));

        buf.appendBytes(payload);

        // padding
        buf.appendBytes(new byte[ByteLengths.getPadding(buf.length)]);

        return buf.toByteArray();
    }
}
