/*
 * Writes attribute type 0x8025, whose four-byte value is two reserved zero bytes followed by first
 * and second, one byte each.
 */
package app.stun;

import app.transport.Frame;
import app.transport.Strings;

/**
 * An attribute of two one-byte values, after two reserved bytes.
 */
public class IntPairAttribute extends StunAttribute {
  public int first;
  public int second;

  public IntPairAttribute(int first, int second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public int attributeType() {
    return 0x8025;
  }

  @Override
  public int valueLength() {
    return 4;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    // The reserved bytes are written as zero; together with the two value bytes they make up the 4
    // that valueLength reports.
    messageBuffer.writeShort(0, offset);
    messageBuffer.writeByteAt(first, offset + 2);
    messageBuffer.writeByteAt(second, offset + 3);
  }

  @Override
  public String toString() {
    return Strings.format("0x8025 {0} {1}", Integer.valueOf(first).toString(), Integer.valueOf(second).toString());
  }
}
