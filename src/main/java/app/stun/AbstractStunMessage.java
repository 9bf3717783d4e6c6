/*
 * Base for the binding STUN messages, whose subclasses choose only the message class and the
 * transaction ID.
 */
package app.stun;

import app.transport.Frame;

public abstract class AbstractStunMessage extends StunMessage {
  public AbstractStunMessage(MessageClass messageClass, Frame transactionId) {
    super(messageClass, transactionId);
  }

  @Override
  public int getMessageType() {
    // Every subclass reports the same method code, 0x0001.
    return 0x0001;
  }
}
