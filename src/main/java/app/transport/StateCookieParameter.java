/*
 * Encodes an SCTP State Cookie parameter. It writes the code stored in length (7), then a length
 * that counts the cookie plus 4 header bytes, then the cookie, then zero padding.
 */
package app.transport;

/**
 * SCTP parameter 7, State Cookie: the cookie an INIT ACK hands to the peer.
 */
public class StateCookieParameter extends SctpParameter {
    public byte[] cookie;

    public StateCookieParameter(byte[] cookie) {
        super.length = 7;
        this.cookie = cookie;
    }

    @Override
    public byte[] encode() {
        ByteBuilder byteBuilder = new ByteBuilder();
        byteBuilder.append(ByteCodec.encodeInt(super.length, false));
        // An 8-byte cookie gives a length of 12, and the padding appended below is not counted.
        byteBuilder.append(ByteCodec.encodeInt(this.cookie.length + 4, false));
        byteBuilder.append(this.cookie);
        byteBuilder.append(new byte[ByteLengths.getPadding(byteBuilder.size)]);
        return byteBuilder.toByteArray();
    }
}
