/*
 * Encodes attribute type 0x0017 as a four-byte value holding one byte.
 */
package app.rtp.data;

import app.stun.StunAttribute;
import app.transport.Frame;
import app.transport.Strings;

/**
 * An attribute holding one byte, then three reserved bytes.
 */
public class UnsignedByteAttribute extends StunAttribute {
  public int value;

  @Override
  public int attributeType() {
    return 0x0017;
  }

  @Override
  public int valueLength() {
    return 4;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    // The value goes in the first byte and the next three are set to zero, so the whole four-byte
    // value reported by valueLength is written.
    messageBuffer.writeByteAt(value, offset);
    messageBuffer.fillRange((byte) 0, offset + 1, 3);
  }

  @Override
  public String toString() {
    return Strings.format("0x0017 {0}", String.valueOf(value));
  }
}
