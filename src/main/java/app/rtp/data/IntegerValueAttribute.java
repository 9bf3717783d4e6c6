/*
 * Builds the CHANNEL-NUMBER attribute as type 0x000c with a four-byte value: the public value
 * field as a 16-bit number, then two zero bytes.
 */
package app.rtp.data;

import app.stun.StunAttribute;
import app.transport.Frame;
import app.transport.Strings;

/**
 * CHANNEL-NUMBER: a 16-bit number, then two reserved bytes.
 */
public class IntegerValueAttribute extends StunAttribute {
  public int value;

  @Override
  public int attributeType() {
    return 0x000c;
  }

  @Override
  public int valueLength() {
    return 4;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    // The number takes the first two bytes at offset, and offset + 2 is zeroed, so all four bytes
    // reported by valueLength are written.
    messageBuffer.writeShort(value, offset);
    messageBuffer.writeShort(0, offset + 2);
  }

  @Override
  public String toString() {
    return Strings.format("CHANNEL-NUMBER {0}", String.valueOf(value));
  }
}
