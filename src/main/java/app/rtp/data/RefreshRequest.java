/*
 * Builds an outgoing STUN request of method 0x0004 with a new transaction ID, which a
 * RefreshResponse carries back to match it.
 */
package app.rtp.data;

import app.stun.MessageClass;
import app.stun.StunMessage;

/**
 * A request of STUN method 0x0004.
 */
public class RefreshRequest extends StunMessage {
  public RefreshRequest() {
    super(MessageClass.Request, StunMessage.newTransactionId());
  }

  @Override
  public int getMessageType() {
    return 0x0004;
  }
}
