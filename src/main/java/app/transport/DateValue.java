package app.transport;

import java.util.Date;

/**
 * A date that may be unset (value is null).
 */
public class DateValue {
    public Date value;

    public DateValue() {
    }

    public DateValue(Date value) {
        this.value = value;
    }

    public boolean hasValue() {
        return value != null;
    }
}
