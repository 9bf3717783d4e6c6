/*
 * SCTP parameter that carries raw bytes; the constructor fixes the inherited length field at
 * 32770, and encode writes that field, a length derived from the payload, the payload itself and
 * then padding.
 */
package app.transport;

public class RandomParameter extends SctpParameter {
    public byte[] payload;

    public RandomParameter(byte[] payload)
    {
        super.length = 32770;
        this.payload = payload;
    }

    @Override
    public byte[] encode()
    {
        ByteBuilder byteBuilder = new ByteBuilder();
        byteBuilder.append(ByteCodec.encodeInt(super.length, false));
        // Writes payload.length + 4; e.g. a 32-byte payload writes 36.
        byteBuilder.append(ByteCodec.encodeInt(this.payload.length + 4, false));
        byteBuilder.append(this.payload);
        // Appends zero bytes, their count taken from ByteLengths.getPadding applied to the size
        // written so far.
        byteBuilder.append(new byte[ByteLengths.getPadding(byteBuilder.size)]);
        return byteBuilder.toByteArray();
    }
}
