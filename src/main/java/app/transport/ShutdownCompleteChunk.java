/*
 * Builds a 4-byte chunk of type 0x0e with no body, where bit 0 of the flags byte carries the flag.
 */
package app.transport;

public class ShutdownCompleteChunk extends Chunk
{

    public boolean flag;

    public ShutdownCompleteChunk(boolean flag)
    {
        forwardEnabled = false;
        type = 0x0e;
        this.flag = flag;
        complete = false;
    }

    @Override
    public byte[] serialize()
    {
        ByteBuilder builder = new ByteBuilder();

        // Write type.
        builder.appendByte((byte)type);

        // Write flags.
        byte flags = 0x00;

        // Set t-bit.
        flags |= (flag ? (byte)0x01 : (byte)0x00);

        builder.appendByte(flags);

        // The length goes in at offset 2, after the type and flags bytes. It is fixed at 4 because
        // the chunk has no body.
        builder.insert(2, ByteCodec.uint16ToBytes(4, false));
        return builder.toArray();
    }
}
