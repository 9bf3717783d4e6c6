/*
 * Error attribute for StunMissingUsername. getErrorMessage stores a default 432 reason if none is
 * set, then joins the message with the trimmed reason.
 */
package app.stun;

import app.transport.ErrorCode;
import app.transport.Strings;

public class MissingUsernameError extends ErrorAttribute {

	public MissingUsernameError(String message) {
		super(ErrorCode.StunMissingUsername, message);
	}

	@Override
	public String getErrorMessage() {
		String message = this.message.toString();
		if (this.getReason() == null) {
			this.setReason("Server responded with 432 Missing Username.");
		}
		return Strings.join(message, " ", this.getReason().trim());
	}

}
