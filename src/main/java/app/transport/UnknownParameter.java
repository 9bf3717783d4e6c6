/*
 * SCTP parameter whose body is kept as raw bytes. The constructor reads a 4-byte header and copies
 * out the rest, and encode writes it back, padded to a multiple of four.
 */
package app.transport;

public class UnknownParameter extends SctpParameter
{
  public byte[] extensions;

  public UnknownParameter(byte[] buf)
  {
    length = ByteCodec.readUint16(buf, 0, false);
    // The second header field counts the 4 header bytes as well, so the body is 4 bytes shorter;
    // e.g. 12 gives 8 body bytes.
    extensions = new byte[ByteCodec.readUint16(buf, 2, false) - 4];
    System.arraycopy(buf, 4, extensions, 0, extensions.length);
  }

  public static UnknownParameter read(SctpParameter param)
  {
    try
    {
      return new UnknownParameter(param.encode());
    }
    catch (Exception ex)
    {
      Log2.log.error("Could not read SupportedExtensionsChunkParameter.");
      // Any failure while re-reading is logged and returned as null, so callers must check for
      // null.
      return null;
    }
  }

  @Override
  public byte[] encode()
  {
    ByteBuilder buffer = new ByteBuilder();
    buffer.append(ByteCodec.writeUint16(length, false));
    int sum = extensions.length + 4;
    buffer.append(ByteCodec.writeUint16(sum, false));
    buffer.append(extensions);
    // Pads the output to a multiple of 4; e.g. a sum of 10 adds 2 zero bytes, and a sum of 12
    // gives 4, which adds none.
    int padding = 4 - sum % 4;
    if (padding != 4)
    {
      buffer.append(new byte[padding]);
    }
    return buffer.toByteArray();
  }
}
