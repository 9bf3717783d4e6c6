/*
 * Builds an outgoing STUN request of method 0x000a with a new transaction ID, which a
 * ConnectionBindResponse carries back to match it.
 */
package app.rtp.data;

import app.stun.MessageClass;
import app.stun.StunMessage;

/**
 * A request of STUN method 0x000a.
 */
public class ConnectionBindRequest extends StunMessage {
  public ConnectionBindRequest() {
    super(MessageClass.Request, StunMessage.newTransactionId());
  }

  @Override
  public int getMessageType() {
    return 0x000a;
  }
}
