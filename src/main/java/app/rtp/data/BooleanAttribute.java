package app.rtp.data;

import app.stun.StunAttribute;
import app.transport.Frame;
import app.transport.Strings;

/**
 * EVEN-PORT: one byte whose top bit asks to reserve the next port too.
 */
public class BooleanAttribute extends StunAttribute {
  public boolean value;

  @Override
  public int attributeType() {
    return 0x0018;
  }

  @Override
  public int valueLength() {
    return 1;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    messageBuffer.writeByteAt(value ? 0x80 : 0x00, offset);
  }

  @Override
  public String toString() {
    return Strings.format("EVEN-PORT {0}", value ? "true" : "false");
  }
}
