/*
 * Base STUN message whose message type is 7 for every subclass; the class and transaction ID are
 * passed through.
 */
package app.rtp.data;

import app.stun.MessageClass;
import app.stun.StunMessage;
import app.transport.Frame;

public abstract class BasePayload extends StunMessage {
	public BasePayload(MessageClass messageClass, Frame transactionId) {
		super(messageClass, transactionId);
	}

	@Override
	public int getMessageType() {
		return 7;
	}
}
