package app.rtp.data;

import app.stun.MessageClass;
import app.stun.StunMessage;

/**
 * An indication of STUN method 0x0006; it gets no response.
 */
public class SendIndication extends StunMessage {
  public SendIndication() {
    super(MessageClass.Indication, StunMessage.newTransactionId());
  }

  @Override
  public int getMessageType() {
    return 0x0006;
  }
}
