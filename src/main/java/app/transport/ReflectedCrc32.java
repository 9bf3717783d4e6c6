/*
 * Computes a table-driven 32-bit CRC. The constructor bit-reverses the polynomial and builds a
 * 256-entry table by shifting right. When reflected is set, each entry is stored at an index taken
 * from the reversed bits of i, and its value is reversed too. update runs the bytes through this
 * table, starting from crc, and XORs the result with xorOut. update never writes back to crc, so
 * each call starts again from the initial value.
 */
package app.transport;

public class ReflectedCrc32
{
  public ReflectedCrc32(long polynomial, boolean reflected)
  {
    this.polynomial = reflectPolynomial(polynomial);
    this.reflected = reflected;
    this.crc = 0xFFFFFFFFL;
    this.xorOut = 0xFFFFFFFFL;
  
    long[] localTable = new long[256];
    long h = 0;
  
    for (int i = 0; i < 256; i++)
    {
      h = i;
      // Eight shifts handle one byte: each set low bit XORs in the reversed polynomial.
      for (int j = 8; j > 0; j--)
      {
        if ((h & 1) == 1)
          h = (h >> 1) ^ this.polynomial;
        else
          h = (h >> 1);
      }
  
      if (this.reflected)
      {
        byte[] bytes = ByteCodec.intToBytes(i);
        String bits = ByteCodec.bytesToBinary(bytes, 0, bytes.length, 0);
        String reversed = reverseString(bits);
        byte[] data = ByteCodec.parseBinary(reversed);
        // Makes the signed first byte an index in 0..255; e.g. -1 becomes 255.
        int index = data[0] < 0 ? data[0] + 256 : data[0];
        localTable[index << 0] = reflectPolynomial(h);
      }
      else
      {
        localTable[i] = h;
      }
    }
  
    this.table = localTable;
  }

  public static long reflectPolynomial(long polynomial)
  {
    String bits = ByteCodec.longToBinary(polynomial, false);
    bits = ByteCodec.reverseBits(bits);
    bits = reverseString(bits);
    byte[] data = ByteCodec.parseBinary(bits);
    return ByteCodec.binaryToLong(data, 0, false);
  }

  public static String reverseString(String text)
  {
    StringBuilder result = new StringBuilder();
    // Builds the reversed string one character at a time, starting from the end.
    for (int i = text.length() - 1; i >= 0; i--)
    {
      result.append(text.substring(i, i + 1));
    }
    return result.toString();
  }

  public long update(byte[] buffer, int offset, int length)
  {
    long localCrc = crc;
    for (int i = 0; i < length; i++)
    {
      // The reflected branch shifts left and takes the index from the top byte, while the other
      // branch shifts right and takes the low byte. The operands of % 256 are non-negative, so the
      // index stays in 0..255.
      if (reflected)
      {
        localCrc = (localCrc << 8) ^
            table[(int)(((localCrc >>> 24) ^ (buffer[offset + i] < 0 ? buffer[offset + i] + 256 : buffer[offset + i])) % 256)];
      }
      else
      {
        localCrc = (localCrc >>> 8) ^
            table[(int)(((localCrc & 0xFF) ^ (buffer[offset + i] < 0 ? buffer[offset + i] + 256 : buffer[offset + i])) % 256)];
      }
    }
    localCrc ^= xorOut;
    // Lifts a negative value into the unsigned range and keeps only the low 32 bits, so the result
    // always lies in 0..0xFFFFFFFF.
    return (localCrc < 0 ? localCrc + 4294967295L + 1 : localCrc) & 0xFFFFFFFFL;
  }

  public long crc;
  public boolean reflected;
  public long polynomial;
  public long[] table;
  public long xorOut;
}
