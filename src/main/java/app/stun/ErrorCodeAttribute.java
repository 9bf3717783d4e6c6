/*
 * Builds the value of a STUN ERROR-CODE attribute (type 0x0009): two zero bytes, then the code
 * split into a class byte and a number byte, then the reason phrase in UTF-8.
 */
package app.stun;

import app.transport.Frame;
import app.transport.IdGenerator2;
import app.transport.Strings;

/**
 * ERROR-CODE: the class (hundreds) and number of the error, then a reason phrase.
 */
public class ErrorCodeAttribute extends StunAttribute {
  private int code;
  private String reason;

  public ErrorCodeAttribute() {}

  public ErrorCodeAttribute(int code, String reason) {
    setCode(code);
    setReason(reason);
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    // Codes outside 300..699 are refused, so the class byte written later is always 3 to 6.
    if (code < 300 || code > 699) {
      throw new RuntimeException(new Exception("code must be between 300 and 699."));
    }
    this.code = code;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  @Override
  public int attributeType() {
    return 0x0009;
  }

  @Override
  public int valueLength() {
    // The 4 fixed bytes before the reason plus its UTF-8 byte length.
    return 4 + IdGenerator2.utf8Length(reason);
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    messageBuffer.writeShort(0, offset);
    // For example, code 438 writes class 4 at offset+2 and number 38 at offset+3.
    messageBuffer.writeByteAt(code / 100, offset + 2);
    messageBuffer.writeByteAt(code % 100, offset + 3);
    byte[] bytes = IdGenerator2.utf8Bytes(reason);
    messageBuffer.writeBytesRange(bytes, 0, bytes.length, offset + 4);
  }

  @Override
  public String toString() {
    return Strings.format("ERROR-CODE {0} {1}", Integer.valueOf(code).toString(), reason);
  }
}
