package com.brivivel.android.app.providers;

/**
 * The server refused a call for want of access (a wrong or missing access code); callers send the
 * user to the access-code screen.
 */
public class SecurityApiException extends RuntimeException {
    public final int errorCode;

    public SecurityApiException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
