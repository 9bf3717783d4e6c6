/*
 * Encodes LIFETIME as attribute type 0x000d, with the public value field written as a four-byte
 * unsigned number.
 */
package app.rtp.data;

import app.stun.StunAttribute;
import app.transport.Frame;
import app.transport.Strings;

/**
 * LIFETIME: seconds the TURN allocation is to live.
 */
public class LifetimeAttribute extends StunAttribute {
  public long value;

  @Override
  public int attributeType() {
    return 0x000d;
  }

  @Override
  public int valueLength() {
    return 4;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    // The field is a long so that values above the int range, up to 4294967295, stay positive
    // before they are written as four unsigned bytes.
    messageBuffer.writeUInt32(value, offset);
  }

  @Override
  public String toString() {
    return Strings.format("LIFETIME {0}", String.valueOf(value));
  }
}
