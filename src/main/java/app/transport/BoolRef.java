package app.transport;

/**
 * A boolean that a method fills for its caller.
 */
public class BoolRef {
    public boolean value;

    public BoolRef() {
    }

    public BoolRef(boolean value) {
        this.value = value;
    }
}
