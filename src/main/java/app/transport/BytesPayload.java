/*
 * Cause payload with code 12 whose bytes are the 16-bit cause code followed by the raw data, if
 * any.
 */
package app.transport;


public class BytesPayload extends NackEntry
{
    public byte[] data;

    public BytesPayload(byte[] data)
    {
        this.causeCode = 12;
        this.data = data;
    }

    @Override
    public byte[] toBytes()
    {
        ByteBuilder b = new ByteBuilder();
        b.append(ByteCodec.toUint16(this.causeCode, false));
        byte[] data = this.data;
        // A null data array yields just the code.
        if (data != null)
        {
            b.append(data);
        }
        return CommonHelpers.encodeBytes(b.buffer, 2, false, b, 2);
    }
}
