package app.rtp.data;

import app.stun.MessageClass;
import app.stun.StunMessage;
import app.transport.Frame;

/**
 * The success or error response to a AllocateRequest, with the request's transaction ID.
 */
public class AllocateResponse extends StunMessage {
  public AllocateResponse(Frame transactionId, boolean isSuccessful) {
    super(isSuccessful ? MessageClass.SuccessResponse : MessageClass.ErrorResponse, transactionId);
  }

  @Override
  public int getMessageType() {
    return 0x0003;
  }
}
