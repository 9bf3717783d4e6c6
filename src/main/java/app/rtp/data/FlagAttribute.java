package app.rtp.data;

import app.stun.StunAttribute;
import app.transport.Frame;

/**
 * An attribute with no value; being present is its meaning.
 */
public class FlagAttribute extends StunAttribute {
  @Override
  public int attributeType() {
    return 0x001a;
  }

  @Override
  public int valueLength() {
    return 0;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
  }

  @Override
  public String toString() {
    return "0x001A";
  }
}
