package app.stun;

import app.transport.Frame;

/**
 * UNKNOWN-ATTRIBUTES: the 16-bit types of the attributes a server did not understand.
 */
public class UnknownAttributesAttribute extends StunAttribute {
  public int[] types = new int[0];

  @Override
  public int attributeType() {
    return 0x000a;
  }

  @Override
  public int valueLength() {
    return 2 * types.length;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    for (int type : types) {
      messageBuffer.writeShort(type, offset);
      offset += 2;
    }
  }

  @Override
  public String toString() {
    return "UNKNOWN-ATTRIBUTES";
  }
}
