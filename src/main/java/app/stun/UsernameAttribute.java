/*
 * Encodes the STUN USERNAME attribute, type 0x06, as the raw UTF-8 bytes of a string limited to
 * 512 encoded bytes.
 */
package app.stun;

import app.transport.Frame;
import app.transport.IdGenerator2;
import app.transport.Strings;

public class UsernameAttribute extends StunAttribute {

  /**
   * Leaves username null until setUsername is called.
   */
  public UsernameAttribute() {}

  public UsernameAttribute(String username) {
    setUsername(username);
  }

  public String username;

  @Override
  public int attributeType() {
    return 0x06;
  }

  @Override
  public int valueLength() {
    // This length has no padding; attributeLength adds it, so a 5-byte name becomes a 12-byte
    // attribute.
    return IdGenerator2.utf8Length(this.username);
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    byte[] bytes = IdGenerator2.utf8Bytes(this.username);
    messageBuffer.writeBytesRange(bytes, 0, bytes.length, offset);
  }

  public void setUsername(String username) {
    // The limit counts UTF-8 bytes, not characters, so text with multi-byte characters reaches it
    // sooner.
    if (IdGenerator2.utf8Length(username) > 512) {
      throw new RuntimeException(new Exception("value may not exceed 512 bytes in UTF-8 encoding."));
    }
    this.username = username;
  }

  @Override
  public String toString() {
    return Strings.format("USERNAME {0}",username);
  }
}
