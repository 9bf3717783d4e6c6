/*
 * Wraps an 8-byte Frame as attribute type 0x0022 and writes it unchanged as the attribute's value.
 */
package app.rtp.data;

import app.stun.StunAttribute;
import app.transport.Frame;

/**
 * RESERVATION-TOKEN: 8 bytes that name a relayed port the server keeps.
 */
public class ReservationTokenAttribute extends StunAttribute {
  public Frame token;

  public ReservationTokenAttribute(Frame token) {
    // The constructor rejects null or any length other than 8, wrapping the checked Exception in a
    // RuntimeException, so at construction the token fits the 8 bytes valueLength reports.
    if (token == null || token.length != 8) {
      throw new RuntimeException(new Exception("token must be exactly 8 bytes."));
    }
    this.token = token;
  }

  @Override
  public int attributeType() {
    return 0x0022;
  }

  @Override
  public int valueLength() {
    return 8;
  }

  @Override
  public void writeValue(Frame messageBuffer, int offset) {
    // copyInto puts the token's bytes into the message buffer starting at offset.
    messageBuffer.copyInto(token, offset);
  }

  @Override
  public String toString() {
    return "RESERVATION-TOKEN " + token.asString();
  }
}
