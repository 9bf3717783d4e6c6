/*
 * Error attribute for StunStaleCredentials. getErrorMessage stores a default 430 reason if none is
 * set, then joins the message with the trimmed reason.
 */
package app.stun;

import app.transport.ErrorCode;
import app.transport.Strings;

public class StaleCredentialsError extends ErrorAttribute {

	public StaleCredentialsError(String message) {
		super(ErrorCode.StunStaleCredentials, message);
	}

	@Override
	public String getErrorMessage() {
		String message = this.message.toString();
		if (this.getReason() == null) {
			this.setReason("Server responded with 430 Stale Credentials.");
		}
		return Strings.join(message, " ", this.getReason().trim());
	}

}
