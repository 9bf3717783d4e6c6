/*
 * Indication-class payload message; each new instance gets a freshly generated transaction ID.
 */
package app.rtp.data;

import app.stun.MessageClass;
import app.stun.StunMessage;

public class IndicationPayload extends BasePayload {
	public IndicationPayload() {
		super(MessageClass.Indication, StunMessage.newTransactionId());
	}
}
