package fm.lanvozo;

import app.transport.ErrorCode;

/**
 * An error of the library: what went wrong (a) and the exception that tells more.
 */
public class Error {
    public ErrorCode a;
    public Exception exception;

    public Error(ErrorCode code, Exception exception) {
        this.a = code;
        this.exception = exception;
    }

    /** The description: the exception's message, or the code's name when there is none. */
    public String a() {
        String message = b();
        return message == null ? a.toString() : message;
    }

    /** The exception's message, or null. */
    public String b() {
        return exception == null ? null : exception.getMessage();
    }

    /** Sets the description, read back by b(). */
    public void c(String message) {
        this.exception = message == null ? null : new Exception(message);
    }

    public String getMessage() {
        return a();
    }

    @Override
    public String toString() {
        return a.toString() + ": " + a();
    }
}
