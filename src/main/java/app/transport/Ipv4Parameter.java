/*
 * Encodes an IPv4 address parameter as a 2-byte type 5, a 2-byte length 8, and then the 4 address
 * bytes, all big-endian.
 */
package app.transport;

public class Ipv4Parameter extends SctpParameter
{
    public String address;

    public Ipv4Parameter (String address)
    {
        length = 0x0005;
        this.address = address;
    }

    @Override
    public byte[] encode()
    {
        ByteBuilder builder = new ByteBuilder();
        try
        {
            // Type, length (as 2 byte integer).
            builder.appendBytes(ByteCodec.uint16ToBytes(5, false));
            // Here 8 counts the 4 header bytes plus the 4 address bytes.
            builder.appendBytes(ByteCodec.uint16ToBytes(8, false));

            // Value (as 4 byte long).
            builder.appendBytes(AsciiDecoder.ipToBytes(address));

            // Return our byte array.
            return builder.toArray();
        }

        catch (Exception e)
        {
            // Any exception during encoding gives a null result, so callers must handle null.
            Log2.log.error("SCTP: could not generate IPv4ChunkParameter");
            return null;
        }
    }
}
