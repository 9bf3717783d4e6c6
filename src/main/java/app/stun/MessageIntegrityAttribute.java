package app.stun;

import app.transport.Frame;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.security.MessageDigest;

/**
 * MESSAGE-INTEGRITY: the HMAC-SHA1 of the message up to this attribute, computed with the length
 * field counting up to the end of this attribute.
 */
public class MessageIntegrityAttribute extends StunAttribute {

  /** The HMAC key: the password (short-term credentials) or MD5(username:realm:password). */
  public Frame key;

  /** The 20-byte HMAC read from a message, or null until one is read or written. */
  public Frame digest;

  /** The message bytes before this attribute, from the start of the header. */
  public Frame message;

  public MessageIntegrityAttribute() {}

  public MessageIntegrityAttribute(Frame key) {
    this.key = key;
  }

  @Override
  public int attributeType() {
    return 0x0008;
  }

  @Override
  public int valueLength() {
    return 20;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    if (message == null || key == null) {
      throw new RuntimeException(new Exception("Message buffer and key must be set before writing message integrity attribute."));
    }
    digest = Frame.wrap(hmac(key));
    messageBuffer.copyInto(digest, offset);
  }

  /** Whether the digest read from the message is the HMAC of its bytes under key. */
  public boolean isValid(Frame key) {
    if (digest == null || message == null || key == null) {
      return false;
    }
    return MessageDigest.isEqual(hmac(key), digest.toArray());
  }

  private byte[] hmac(Frame key) {
    int savedLength = message.readShort(2);
    try {
      message.writeShort(message.length - 20 + attributeLength(), 2);
      Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(new SecretKeySpec(key.toArray(), "HmacSHA1"));
      mac.update(message.backingArray(), message.offset, message.length);
      return mac.doFinal();
    } catch (java.security.GeneralSecurityException ex) {
      throw new RuntimeException(ex);
    } finally {
      message.writeShort(savedLength, 2);
    }
  }

  @Override
  public String toString() {
    return "MESSAGE-INTEGRITY";
  }
}
