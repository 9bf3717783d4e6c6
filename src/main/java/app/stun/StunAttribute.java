/*
 * Base for STUN attributes. Subclasses supply the type, the value length and the value bytes.
 * Shared helpers encode and decode the family byte, ports and addresses, including the XOR form
 * masked with the magic cookie and the transaction ID. The read helpers are static and work on
 * offsets within a Frame. When an address will not convert, reading and writing both fall back to
 * the all-zero address of the family. XOR reads copy the bytes into a pooled buffer first, so the
 * message itself is not changed.
 */
package app.stun;

import app.transport.AddressFamily;
import app.transport.NetworkUtil;
import app.transport.AsciiDecoder;
import app.transport.Booleans;
import app.transport.BufferAllocator;
import app.transport.Frame;
import app.transport.ByteCodec;
import app.transport.DataBufferPool;

public abstract class StunAttribute {

  /**
   * Gets the 'type' of the attribute.
   *
   * @return a code indicating what type of information is contained in the attribute.
   */
  public abstract int attributeType();

  /**
   * Gets the exact byte length of the value for the attribute
   *
   * @return an integer
   */
  public abstract int valueLength();

  /**
   * Writes the attribute value contained within this message.
   *
   * @param messageBuffer a data buffer
   * @param offset        a relative position within the message buffer.
   */
  public abstract void writeValue(Frame messageBuffer, int offset);

  /**
   * Gets the length of this particular attribute.
   *
   * @return the length of this attribute
   */
  public int attributeLength() {
    int valueLen = valueLength();
    // A 4-byte header plus the value padded to a multiple of 4: a 5-byte value gives 4 + 5 + 3 =
    // 12, and an 8-byte value gives 4 + 8 + 0 = 12.
    return 4 + valueLength() + (4 - (valueLen % 4)) % 4;
  }


  public void writeAddress(Frame messageBuffer, int offset, AddressFamily addressFamily, String address) {
    byte[] addressBytes;
    try {
      addressBytes = AsciiDecoder.ipToBytes(address);
    } catch (Exception error) {
      // On a parse failure the zero address of the requested family is written, so the field keeps
      // its 4 or 16 bytes.
      if (Booleans.same(addressFamily, AddressFamily.IPv4)) {
        addressBytes = StunAttribute.ipv4AnyAddress;
      } else {
        addressBytes = StunAttribute.ipv6AnyAddress;
      }
    }
    messageBuffer.writeBytesRange(addressBytes, 0, addressBytes.length, offset);
  }

  public void writeXorAddress(Frame messageBuffer, int offset, AddressFamily addressFamily, String address, Frame transactionId) {
    writeAddress(messageBuffer, offset, addressFamily, address);
    // Only the address bytes are masked: 4 bytes use just the magic cookie, and 16 bytes also use
    // the transaction ID.
    xorWithTransactionId(messageBuffer.slice(offset, Booleans.same(addressFamily, AddressFamily.IPv4) ? 4 : 16), transactionId);
  }

  public void writePort(Frame messageBuffer, int offset, int port, Frame transactionId) {
    messageBuffer.writeShort(port, offset);
    // The port is masked with the first two bytes of the magic cookie.
    xorWithMagicCookie(messageBuffer.slice(offset, 2));
  }


  // Read and write logic

  public static BufferAllocator allocator = DataBufferPool.getInstance(StunAttribute.class);

  /**
   * All-zero fallbacks, as bytes for writing and as text for reading, used when an address fails
   * to convert.
   */
  public static byte[] ipv4AnyAddress = {0, 0, 0, 0};
  public static String ipv4AnyAddressText = "0.0.0.0";
  public static byte[] ipv6AnyAddress = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
  public static String ipv6AnyAddressText = "0:0:0:0:0:0:0:0";

  // Returns the attribute's header and value length, padded to a multiple of 4, or -1 when no header fits.
  public static int nextAttributeOffset(Frame messageBuffer, int offset) {
    if (offset + 4 > messageBuffer.length) {
      return -1;
    }
    // The value length is the 16-bit field that follows the 2-byte type.
    int valueLen = messageBuffer.readShort(offset + 2);
    int nextOffset = valueLen + 4;
    // Rounds up to a multiple of 4: a 5-byte value gives 9, which is padded to 12.
    while (nextOffset % 4 != 0) {
      nextOffset++;
    }
    return nextOffset;
  }

  public static AddressFamily readAddressFamily(Frame messageBuffer, int offset) {
    // 0x01 means IPv4 and 0x02 means IPv6; the byte is read relative to the frame's own offset in
    // its backing array.
    if (ByteCodec.unsignedByteAt(messageBuffer.backingArray(), messageBuffer.offset + offset) == 0x01) {
      return AddressFamily.IPv4;
    } else if (ByteCodec.unsignedByteAt(messageBuffer.backingArray(), messageBuffer.offset + offset) == 0x02) {
      return AddressFamily.IPv6;
    }
    // Any other byte maps to AddressFamily.fromValue(0).
    return AddressFamily.fromValue(0);
  }

  public static String readAddress(Frame messageBuffer, int offset, AddressFamily addressFamily) {
    // Any family other than IPv4 is read as 16 bytes.
    Frame addressBuffer = messageBuffer.slice(offset, Booleans.same(addressFamily, AddressFamily.IPv4) ? 4 : 16);
    try {
      return NetworkUtil.normalizeAddress(AsciiDecoder.bytesToIp(addressBuffer.toArray()));
    } catch (Exception error) {
      if (Booleans.same(addressFamily, AddressFamily.IPv4)) {
        return ipv4AnyAddressText;
      } else {
        return ipv6AnyAddressText;
      }
    }
  }

  public static String readXorAddress(Frame messageBuffer, int offset, AddressFamily addressFamily, Frame transactionId) {
    int valueLen = (Booleans.same(addressFamily, AddressFamily.IPv4)) ? 4 : 16;
    Frame xorBuffer = allocator.allocateDefault(valueLen);
    // Copies the bytes into a pooled buffer so that unmasking leaves the received message as it
    // was.
    xorBuffer.copyInto(messageBuffer.slice(offset, valueLen), 0);
    xorWithTransactionId(xorBuffer, transactionId);
    String result;
    try {
      result = NetworkUtil.normalizeAddress(AsciiDecoder.bytesToIp(xorBuffer.toArray()));
    } catch (Exception error) {
      if (Booleans.same(addressFamily, AddressFamily.IPv4)) {
        result = ipv4AnyAddressText;
      } else {
        result = ipv6AnyAddressText;
      }
    }
    xorBuffer.asView();
    return result;
  }

  public static int readPort(Frame messageBuffer, int offset, Frame transactionId) {
    Frame xorBuffer = allocator.allocateDefault(2);
    // Copies before unmasking with the first two cookie bytes, so the message keeps its masked
    // port.
    xorBuffer.copyInto(messageBuffer.slice(offset, 2), 0);
    xorWithMagicCookie(xorBuffer);
    int port = xorBuffer.readShort(0);
    xorBuffer.asView();
    return port;
  }

  public static void writeAddressFamily(Frame messageBuffer, int offset, AddressFamily addressFamily) {
    // A family other than IPv4 or IPv6 writes nothing and leaves the existing byte.
    if (Booleans.same(addressFamily, AddressFamily.IPv4)) {
      messageBuffer.writeByteAt(0x01, offset);
    } else if (Booleans.same(addressFamily, AddressFamily.IPv6)) {
      messageBuffer.writeByteAt(0x02, offset);
    }
  }

  public static void xorWithTransactionId(Frame messageBuffer, Frame transactionId) {

    // The first 4 bytes are XOR-ed with the magic cookie, byte by byte.
    for (int i = 0; i < StunMessage.magicCookie.length; i++) {
      int value = messageBuffer.readUInt8(i) ^ StunMessage.magicCookie[i];
      messageBuffer.writeByteAt(value, i);
    }
    // Only buffers longer than the cookie continue: transaction ID byte i masks buffer byte 4 + i,
    // so a 12-byte ID covers bytes 4 to 15 of an IPv6 address.
    if (messageBuffer.length > StunMessage.magicCookie.length) {
      for (int i = 0; i < transactionId.length; i++) {
        int value = transactionId.readUInt8(i) ^ messageBuffer.readUInt8(StunMessage.magicCookie.length + i);
        messageBuffer.writeByteAt(value, StunMessage.magicCookie.length + i);
      }
    }
  }

  public static void xorWithMagicCookie(Frame messageBuffer) {
    // Byte i is XOR-ed with cookie byte i, so the buffer may be no longer than the cookie; ports
    // use 2 bytes.
    for (int i = 0; i < messageBuffer.length; i++) {
      int value = messageBuffer.readUInt8(i) ^ StunMessage.magicCookie[i];
      messageBuffer.writeByteAt(value, i);
    }
  }
}
