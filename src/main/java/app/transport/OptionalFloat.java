package app.transport;

/**
 * A float that may be unset.
 */
public class OptionalFloat {
    public boolean hasValue;
    public float value;

    public OptionalFloat() {
    }

    public OptionalFloat(float value) {
        this.value = value;
        this.hasValue = true;
    }
}
