package app.rtp.data;

import app.stun.MessageClass;
import app.stun.StunMessage;
import app.transport.Frame;

/**
 * The success or error response to a CreatePermissionRequest, with the request's transaction ID.
 */
public class CreatePermissionResponse extends StunMessage {
  public CreatePermissionResponse(Frame transactionId, boolean isSuccessful) {
    super(isSuccessful ? MessageClass.SuccessResponse : MessageClass.ErrorResponse, transactionId);
  }

  @Override
  public int getMessageType() {
    return 0x0008;
  }
}
