/*
 * Writes the 4-byte FINGERPRINT value as a CRC-32 over the message built so far, XOR-ed with a
 * fixed constant. The message field must be set before writeValue runs.
 */
package app.stun;

import app.transport.Frame;
import app.transport.ReflectedCrc32;

public class FingerprintAttribute extends StunAttribute {

  public static ReflectedCrc32 crc32Table = new ReflectedCrc32(0x04c11db7L, false);

  @Override
  public int attributeType() {
    return 0x8028;
  }

  @Override
  public int valueLength() {
    return 4;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    if (message == null) {
      throw new RuntimeException(new Exception("Message buffer must be set before writing fingerprint attribute."));
    }
    int prevLen = message.readShort(2);
    try {
      // The length field must already count this 8-byte attribute: with 40 bytes so far it becomes
      // 40 - 20 + 8 = 28.
      message.writeShort(message.length - 20 + attributeLength(), 2);
      long crc32 = crc32Table.update(message.backingArray(), message.offset, message.length) ^ 0x5354554eL;
      messageBuffer.writeUInt32(crc32, offset);
    } finally {
      // Restored even when the checksum throws, so the caller's header is left unchanged.
      message.writeShort(prevLen, 2);
    }
  }

  @Override
  public String toString() {
    return "FINGERPRINT";
  }

  public Frame message;
}
