/*
 * Signals a STUN 400 Bad Request and builds its message from the error code, the reason and a
 * fixed suffix.
 */
package app.stun;

import app.transport.ErrorCode;
import app.transport.Strings;

public class StunBadRequestException extends StunException {

  public StunBadRequestException(String reason){
    super(ErrorCode.StunBadRequest, reason);
  }

  @Override
  public String getMessage() {
    String prefix = errorCode.toString();


    if (getReason() == null) {
      // A missing reason is stored, so later calls see the default too.
      setReason("Server responded with 400 Bad Request.");
    }

    return Strings.concat(prefix," ",getReason().trim()," Stun request was malformed.");
  }
}
