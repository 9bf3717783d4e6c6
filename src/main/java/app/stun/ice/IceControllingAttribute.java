/*
 * Writes attribute type 0x802A, whose value is the 64-bit value field as eight bytes.
 */
package app.stun.ice;

import app.stun.StunAttribute;
import app.transport.Frame;
import app.transport.Strings;

/**
 * An attribute holding a 64-bit value.
 */
public class IceControllingAttribute extends StunAttribute {
  public long value;

  @Override
  public int attributeType() {
    return 0x802a;
  }

  @Override
  public int valueLength() {
    return 8;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    messageBuffer.writeLongAt(value, offset);
  }

  @Override
  public String toString() {
    // Shows the type in hex beside the value in decimal.
    return Strings.format("0x802A {0}", String.valueOf(value));
  }
}
