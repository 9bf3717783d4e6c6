/*
 * Error attribute for StunServerError whose constructor fixes the message text. getErrorMessage
 * stores a default 500 reason when none is set, then joins both.
 */
package app.stun;

import app.transport.ErrorCode;
import app.transport.Strings;

public class ServerErrorAttribute extends ErrorAttribute {

	public ServerErrorAttribute() {
		super(ErrorCode.StunServerError, "Server responded with 500 Server Error.");
	}

	@Override
	public String getErrorMessage() {
		String message = this.message.toString();
		if (this.getReason() == null) {
			this.setReason("Server responded with 500 Server Error.");
		}
		return Strings.join(message, " ", this.getReason().trim());
	}

}
