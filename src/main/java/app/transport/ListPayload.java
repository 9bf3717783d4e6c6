/*
 * Cause payload with code 11 whose bytes are the 16-bit code followed by each parameter's
 * encoding, in array order.
 */
package app.transport;


public class ListPayload extends NackEntry
{
    public SctpParameter[] items;

    public ListPayload(SctpParameter[] items)
    {
        this.causeCode = 11;
        this.items = items;
    }

    @Override
    public byte[] toBytes()
    {
        ByteBuilder b = new ByteBuilder();
        b.append(ByteCodec.toUint16(this.causeCode, false));
        // items must be non-null; an empty array yields just the code.
        for (int i = 0; i < this.items.length; i++)
        {
            b.append(this.items[i].encode());
        }
        return CommonHelpers.encodeBytes(b.buffer, 2, false, b, 2);
    }
}
