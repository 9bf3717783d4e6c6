package app.stun;

import app.transport.ErrorCode;

/**
 * A STUN error answer: its error code and the reason phrase the server gave, if any.
 */
public class StunException extends RuntimeException {
  public ErrorCode errorCode;
  private String reason;

  public StunException(ErrorCode errorCode, String reason) {
    this.errorCode = errorCode;
    this.reason = reason;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }
}
