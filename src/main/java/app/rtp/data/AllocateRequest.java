package app.rtp.data;

import app.stun.MessageClass;
import app.transport.ErrorHolder;
import fm.lanvozo.IAction1;
import app.stun.StunMessage;

/**
 * A request of STUN method 0x0003.
 */
public class AllocateRequest extends StunMessage {
  /** Told of the error when the allocation fails. */
  public IAction1<ErrorHolder> callback;

  public AllocateRequest() {
    // Each request gets a new transaction ID.
    super(MessageClass.Request, StunMessage.newTransactionId());
  }

  @Override
  public int getMessageType() {
    return 0x0003;
  }
}
