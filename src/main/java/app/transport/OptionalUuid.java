package app.transport;

/**
 * A UUID that may be unset (value is null).
 */
public class OptionalUuid {
    public UuidValue value;

    public OptionalUuid() {
    }

    public OptionalUuid(UuidValue value) {
        this.value = value;
    }

    public boolean hasValue() {
        return value != null;
    }
}
