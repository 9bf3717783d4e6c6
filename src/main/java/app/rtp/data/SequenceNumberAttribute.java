/*
 * Encodes attribute type 0x002a, writing the public value field as a four-byte unsigned number;
 * toString shows the type code and the value.
 */
package app.rtp.data;

import app.stun.StunAttribute;
import app.transport.Frame;
import app.transport.Strings;

/**
 * An attribute holding a 32-bit value.
 */
public class SequenceNumberAttribute extends StunAttribute {
  public long value;

  @Override
  public int attributeType() {
    return 0x002a;
  }

  @Override
  public int valueLength() {
    return 4;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    // A long holds the whole unsigned 32-bit range, e.g. 4294967295, which an int could not hold
    // as a positive number.
    messageBuffer.writeUInt32(value, offset);
  }

  @Override
  public String toString() {
    return Strings.format("0x002A {0}", String.valueOf(value));
  }
}
