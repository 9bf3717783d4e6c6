/*
 * Serializes a NackEntry with cause code 1 as three values encoded by ByteCodec.encode, namely the
 * cause code, the constant 8 and payloadLength, followed by zero bytes whose count
 * ByteLengths.getPadding derives from the bytes written so far.
 */
package app.transport;

public class HandshakePacket extends NackEntry {
    public int payloadLength;

    public HandshakePacket(int payloadLength) {
        super();
        this.causeCode = 1;
        this.payloadLength = payloadLength;
    }

    @Override
    public byte[] toBytes() {
        ByteBuilder builder = new ByteBuilder();
        builder.append(ByteCodec.encode(this.causeCode, false));
        builder.append(ByteCodec.encode(8, false));
        builder.append(ByteCodec.encode(this.payloadLength, false));
        builder.append(new byte[ByteLengths.getPadding(builder.size)]);
        return builder.toArray();
    }
}
