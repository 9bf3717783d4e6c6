/*
 * Declares a class with two constructors, neither of which stores any argument.
 */
package app.model.contact;

public class TimestampedFlagRecord {
    public TimestampedFlagRecord() {
    }

    public TimestampedFlagRecord(String str, long j, boolean z) {
    }
}
