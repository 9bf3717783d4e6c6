/*
 * Creates a binding indication whose transaction ID comes from StunMessage.newTransactionId.
 */
package app.stun;

public class BindingIndication extends AbstractStunMessage {

  public BindingIndication(){
    super(MessageClass.Indication, StunMessage.newTransactionId());
  }
}
