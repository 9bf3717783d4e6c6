package app.rtp.data;

import app.stun.MessageClass;
import app.stun.StunMessage;

/**
 * An indication of STUN method 0x000c; it gets no response.
 */
public class ConnectionAttemptIndication extends StunMessage {
  public ConnectionAttemptIndication() {
    super(MessageClass.Indication, StunMessage.newTransactionId());
  }

  @Override
  public int getMessageType() {
    return 0x000c;
  }
}
