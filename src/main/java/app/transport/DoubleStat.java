package app.transport;

/**
 * A double that may be unset.
 */
public class DoubleStat {
    public boolean hasValue;
    public double value;

    /** An unset value. */
    public DoubleStat() {
    }

    /** An unset value (the argument is null). */
    public DoubleStat(Double value) {
        if (value != null) {
            this.hasValue = true;
            this.value = value;
        }
    }

    public DoubleStat(double value) {
        this.hasValue = true;
        this.value = value;
    }

    @Override
    public String toString() {
        return Double.toString(this.hasValue ? this.value : 0);
    }
}
