package app.transport;

/**
 * An int that a parse method fills for its caller (for example the number of bytes it read).
 */
public class ParseState {
    public int value;

    public ParseState(int value) {
        this.value = value;
    }
}
