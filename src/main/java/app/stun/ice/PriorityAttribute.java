/*
 * Writes a PRIORITY attribute (type 0x0024) whose value is written as a four-byte unsigned
 * integer.
 */
package app.stun.ice;

import app.stun.StunAttribute;
import app.transport.Frame;
import app.transport.Strings;

/**
 * PRIORITY: the ICE priority of a peer-reflexive candidate.
 */
public class PriorityAttribute extends StunAttribute {
  public long value;

  @Override
  public int attributeType() {
    return 0x0024;
  }

  @Override
  public int valueLength() {
    return 4;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    // value is a long, so it can hold unsigned priorities above the int range; exactly four bytes
    // are written, matching valueLength.
    messageBuffer.writeUInt32(value, offset);
  }

  @Override
  public String toString() {
    return Strings.format("PRIORITY {0}", String.valueOf(value));
  }
}
