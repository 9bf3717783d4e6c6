/*
 * Writes the REQUESTED-TRANSPORT attribute's value so that it fills exactly the four bytes
 * valueLength() declares: the protocol byte first, then zero padding.
 */
package app.rtp.data;

import app.stun.StunAttribute;
import app.transport.Frame;
import app.transport.Strings;

/**
 * REQUESTED-TRANSPORT: the IP protocol number (17 for UDP), then three reserved bytes.
 */
public class ByteAttribute extends StunAttribute {
  public int value;

  public ByteAttribute(int value) {
    this.value = value;
  }

  @Override
  public int attributeType() {
    return 0x0019;
  }

  @Override
  public int valueLength() {
    return 4;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    messageBuffer.writeByteAt(value, offset);
    // The three zero bytes after the protocol byte keep the written value at its declared length.
    messageBuffer.fillRange((byte) 0, offset + 1, 3);
  }

  @Override
  public String toString() {
    // Prints the number in decimal. For example, 17 gives "REQUESTED-TRANSPORT 17".
    return Strings.format("REQUESTED-TRANSPORT {0}", Integer.valueOf(value).toString());
  }
}
