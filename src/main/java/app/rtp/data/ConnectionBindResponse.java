package app.rtp.data;

import app.stun.MessageClass;
import app.stun.StunMessage;
import app.transport.Frame;

/**
 * The success or error response to a ConnectionBindRequest, with the request's transaction ID.
 */
public class ConnectionBindResponse extends StunMessage {
  public ConnectionBindResponse(Frame transactionId, boolean isSuccessful) {
    super(isSuccessful ? MessageClass.SuccessResponse : MessageClass.ErrorResponse, transactionId);
  }

  @Override
  public int getMessageType() {
    return 0x000a;
  }
}
