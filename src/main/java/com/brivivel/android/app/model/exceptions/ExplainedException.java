/*
 * Unchecked exception that carries a text meant for the user, kept apart from the standard
 * exception message, with an optional underlying cause.
 */
package com.brivivel.android.app.model.exceptions;

public class ExplainedException extends RuntimeException {
    private final String userMessage;

    public ExplainedException(String userMessage) {
        this.userMessage = userMessage;
    }

    public String getUserMessage() {
        return userMessage;
    }

    /**
     * super(cause) makes getMessage() return the cause's toString(), while userMessage is held
     * separately and read only through getUserMessage().
     */
    public ExplainedException(String userMessage, Throwable cause) {
        super(cause);
        this.userMessage = userMessage;
    }
}
