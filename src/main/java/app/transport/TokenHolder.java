/*
 * Holds a string value; the PromptHost constructor ignores its argument.
 */
package app.transport;

public class TokenHolder {
    public String value;

    public TokenHolder() {
    }

    public TokenHolder(PromptHost prompt) {
    }
}
