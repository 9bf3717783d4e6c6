package app.stun.ice;

import app.stun.StunAttribute;
import app.transport.Frame;
import app.transport.Strings;

/**
 * An attribute holding a 64-bit value (the ICE tie-breaker of a controlled agent).
 */
public class IceControlledAttribute extends StunAttribute {
  public long value;

  @Override
  public int attributeType() {
    return 0x8029;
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
    return Strings.format("0x8029 {0}", String.valueOf(value));
  }
}
