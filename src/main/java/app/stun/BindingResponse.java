/*
 * Creates a binding response that reuses the given transaction ID and is a success or error
 * response depending on the flag.
 */
package app.stun;

import app.transport.Frame;

public class BindingResponse extends AbstractStunMessage {

  public BindingResponse(Frame transactionId, boolean isSuccessful){
    super((isSuccessful) ? MessageClass.SuccessResponse : MessageClass.ErrorResponse, transactionId);
  }
}
