package app.stun;

import app.transport.ErrorCode;

/**
 * A STUN error answer that names its error code as the start of its message.
 */
public abstract class ErrorAttribute extends StunException {
  /** The error code, whose name starts the error message. */
  public ErrorCode message;

  public ErrorAttribute(ErrorCode errorCode, String reason) {
    super(errorCode, reason);
    this.message = errorCode;
  }

  public abstract String getErrorMessage();

  @Override
  public String getMessage() {
    return getErrorMessage();
  }
}
