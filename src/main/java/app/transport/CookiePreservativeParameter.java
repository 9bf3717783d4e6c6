/*
 * Holds a bitrate capped at the largest unsigned 32-bit value and encodes it after two fixed
 * integers, 9 and 8.
 */
package app.transport;

public class CookiePreservativeParameter extends SctpParameter {
    public long maxBitrate;

    public CookiePreservativeParameter(long maxBitrate) {
        // Larger values are cut down, so 5000000000 becomes 4294967295; negative values pass
        // unchanged.
        maxBitrate = Math.min(0xFFFFFFFFL, maxBitrate);

        super.length = 9;
        this.maxBitrate = maxBitrate;
    }

    @Override
    public byte[] encode() {
        ByteBuilder writer = new ByteBuilder();
        writer.write(ByteCodec.encodeInt(9, false));
        writer.write(ByteCodec.encodeInt(8, false));
        writer.write(ByteCodec.encodeLong(this.maxBitrate, false));
        return writer.toByteArray();
    }
}
