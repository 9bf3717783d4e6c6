package fm.lanvozo;

import app.transport.ErrorCode;

/**
 * An error of the library: what went wrong (code) and the exception that tells more.
 */
public class Error {
    public ErrorCode code;
    public Exception exception;

    public Error(ErrorCode code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    /** The description: the exception's message, or the code's name when there is none. */
    public String getDescription() {
        String message = getExceptionMessage();
        return message == null ? code.toString() : message;
    }

    /** The exception's message, or null. */
    public String getExceptionMessage() {
        return exception == null ? null : exception.getMessage();
    }

    /** Sets the description, read back by getExceptionMessage(). */
    public void setExceptionMessage(String message) {
        this.exception = message == null ? null : new Exception(message);
    }

    public String getMessage() {
        return getDescription();
    }

    @Override
    public String toString() {
        return code.toString() + ": " + getDescription();
    }
}
