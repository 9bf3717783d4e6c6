/*
 * Creates a binding request whose transaction ID comes from StunMessage.newTransactionId.
 */
package app.stun;

public class BindingRequest extends AbstractStunMessage {

  public BindingRequest(){
    super(MessageClass.Request, StunMessage.newTransactionId());
  }
}
